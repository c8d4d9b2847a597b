/*
 * Encodes and decodes DalmeRaFiltersResponse as a structure of five elements keyed years,
 * fiscalYears, identifier, months and list. serialize writes the elements in index order.
 * deserialize loops over whatever indices the decoder reports and records each key it sees as a
 * bit in a mask. Both paths take the list serializers from the companion's lazy array, so its
 * slots 3 and 4 must be non-null and hold serializers for lists.
 */
@file:OptIn(InternalSerializationApi::class)
// UnknownFieldException is only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package dalmera.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DalmeRaFiltersResponseSerializer :
    GeneratedSerializer<DalmeRaFiltersResponse> {
    /**
     * Every element is added with optional false, so each key must appear in the input even when
     * its value is null. The count 5 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.tax_certificate.response.DalmeRaFiltersResponse",
            DalmeRaFiltersResponseSerializer, 5
        ).apply {
            addElement("years", false)
            addElement("fiscalYears", false)
            addElement("identifier", false)
            addElement("months", false)
            // Property monthsListFinal is read and written under the key list, not under its own
            // name.
            addElement("list", false)
        }

    override fun serialize(encoder: Encoder, value: DalmeRaFiltersResponse) {
        val output = encoder.beginStructure(descriptor)
        // Only slots 3 and 4 are read with !!, because only those slots hold serializers. Reading
        // .value runs the lazy initializer on first use.
        val childSerializers = DalmeRaFiltersResponse.childSerializers
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.years)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fiscalYears)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.identifier)
        output.encodeNullableSerializableElement(
            descriptor, 3, childSerializers[3]!!.value as KSerializer<List<*>>, value.months
        )
        output.encodeNullableSerializableElement(
            descriptor, 4, childSerializers[4]!!.value as KSerializer<List<*>>, value.monthsListFinal
        )
        output.endStructure(descriptor)
    }

    /**
     * Keys may arrive in any order, and each one sets its own bit: years 1, fiscalYears 2,
     * identifier 4, months 8, list 16.
     */
    override fun deserialize(decoder: Decoder): DalmeRaFiltersResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSerializers = DalmeRaFiltersResponse.childSerializers
        var mask0 = 0
        var years: String? = null
        var fiscalYears: String? = null
        var identifier: String? = null
        var months: List<*>? = null
        var monthsListFinal: List<*>? = null
        var continueLoop = true

        while (continueLoop) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop. An index
            // outside 0 to 4 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> {
                    continueLoop = false
                }
                0 -> {
                    years = input.decodeNullableSerializableElement(desc, 0, String.serializer(), years)
                    // A repeated key sets the same bit again and keeps the later value.
                    mask0 = mask0 or 1
                }
                1 -> {
                    fiscalYears = input.decodeNullableSerializableElement(desc, 1, String.serializer(), fiscalYears)
                    mask0 = mask0 or 2
                }
                2 -> {
                    identifier = input.decodeNullableSerializableElement(desc, 2, String.serializer(), identifier)
                    mask0 = mask0 or 4
                }
                3 -> {
                    months = input.decodeNullableSerializableElement(
                        desc, 3, childSerializers[3]!!.value as KSerializer<List<*>>, months
                    )
                    mask0 = mask0 or 8
                }
                4 -> {
                    monthsListFinal = input.decodeNullableSerializableElement(
                        desc, 4, childSerializers[4]!!.value as KSerializer<List<*>>, monthsListFinal
                    )
                    mask0 = mask0 or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // All five properties are required.
        if (31 != (mask0 and 31)) {
            // Example: input without identifier gives mask0 = 1+2+8+16 = 27. Since 27 and 31 is
            // 27, not 31, the missing element is reported here.
            throwMissingFieldException(mask0, 31, descriptor)
        }
        // An explicit null for any key passes the mask check and reaches the constructor as a null
        // property.
        return DalmeRaFiltersResponse(years, fiscalYears, identifier, months, monthsListFinal)
    }

    /**
     * The class has no type parameters, so the default result is returned unchanged.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Each entry is wrapped in nullable to match the String? and List<*>? properties. The order
     * must follow the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = DalmeRaFiltersResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[3]!!.value as KSerializer<List<*>>).nullable,
            (childSerializers[4]!!.value as KSerializer<List<*>>).nullable
        )
    }
}
