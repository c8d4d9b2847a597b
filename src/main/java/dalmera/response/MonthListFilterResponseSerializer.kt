/*
 * Encodes and decodes MonthListFilterResponse as a structure of two elements keyed years and
 * months. serialize writes both in index order. deserialize accepts them in any order, sets bit 1
 * for years and bit 2 for months, and fails unless both bits are set. The months serializer comes
 * from slot 1 of the companion's lazy array, so that slot must be non-null.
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

object MonthListFilterResponseSerializer : GeneratedSerializer<MonthListFilterResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.tax_certificate.response.MonthListFilterResponse",
            MonthListFilterResponseSerializer, 2
        ).apply {
            addElement("years", false)
            // Both keys are non-optional, so each must appear in the input even when its value is
            // null.
            addElement("months", false)
        }

    override fun serialize(encoder: Encoder, value: MonthListFilterResponse) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = MonthListFilterResponse.childSerializers
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.years)
        // Reading .value runs the lazy initializer on first use. The cast to a List serializer is
        // unchecked.
        output.encodeNullableSerializableElement(
            descriptor, 1, childSerializers[1]!!.value as KSerializer<List<*>>, value.months
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MonthListFilterResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSerializers = MonthListFilterResponse.childSerializers
        var years: String? = null
        var continueLoop = true
        var mask0 = 0
        var months: List<*>? = null

        while (continueLoop) {
            // An index of -1 means no elements remain. Any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> {
                    continueLoop = false
                }
                0 -> {
                    years = input.decodeNullableSerializableElement(desc, 0, String.serializer(), years)
                    mask0 = mask0 or 1
                }
                1 -> {
                    months = input.decodeNullableSerializableElement(
                        desc, 1, childSerializers[1]!!.value as KSerializer<List<*>>, months
                    )
                    // A repeated months key sets the same bit again and keeps the later value.
                    mask0 = mask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Both properties are required.
        if (3 != (mask0 and 3)) {
            // Example: input with only years gives mask0 = 1. Since 1 and 3 is 1, not 3, the
            // missing months key is reported here.
            throwMissingFieldException(mask0, 3, descriptor)
        }
        return MonthListFilterResponse(years, months)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Order and nullability must match the descriptor's indices and the String? and List<*>?
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MonthListFilterResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,
            (childSerializers[1]!!.value as KSerializer<List<*>>).nullable
        )
    }
}
