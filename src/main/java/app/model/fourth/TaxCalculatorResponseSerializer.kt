/*
 * Reads and writes TaxCalculatorResponse as a two-element structure: regionWiseTax goes through
 * the shared list serializer in TaxCalculatorResponse.childSerializers, and loanAmount is a
 * nullable string. deserialize collects elements in whatever order the decoder reports them and
 * records each in a bit mask. It builds the response only once both have been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.fourth

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TaxCalculatorResponseSerializer : GeneratedSerializer<TaxCalculatorResponse> {
    /**
     * Both elements are required keys; a null value is accepted but an absent one is not.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.tax_calculator.TaxCalculatorResponse", this, 2).apply {
                addElement("regionWiseTax", false)
                addElement("loanAmount", false)
    }

    override fun serialize(encoder: Encoder, value: TaxCalculatorResponse) {
        val struct = encoder.beginStructure(descriptor)
        // The cast narrows the stored KSerializer<*> to the list type; the !! relies on slot 0
        // holding the Lazy set in the companion.
        struct.encodeNullableSerializableElement(
                descriptor,
                0,
        TaxCalculatorResponse.childSerializers[0]!!.value as KSerializer<List<TaxCalculatorItemResponse?>>,
                value.regionWiseTax
        )
        // loanAmount has no companion slot and uses the built-in string serializer on each call.
        struct.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.loanAmount
        )
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TaxCalculatorResponse {
        // bit mask of the elements read so far
        var seen = 0
        var regionWiseTax: List<TaxCalculatorItemResponse?>? = null
        var loanAmount: String? = null
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)

        loop@ while (true) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // Passing the current regionWiseTax as previousValue lets the decoder see any
                    // list already read for this key.
                    regionWiseTax =
                        reader.decodeNullableSerializableElement(
                                descriptor,
                                0,
                            TaxCalculatorResponse.childSerializers[0]!!.value as KSerializer<List<TaxCalculatorItemResponse?>>,
                                regionWiseTax
                        )
                    seen = seen or 1
                }
                1 -> {
                    loanAmount =
                        reader.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                loanAmount
                        )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // 3 covers bits 1 and 2; if loanAmount never appears, seen is 1, and 1 and 3 is 1, so a
        // MissingFieldException names loanAmount.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return TaxCalculatorResponse(regionWiseTax, loanAmount)
    }

    /**
     * The list serializer is wrapped in .nullable so the descriptor's element 0 reports nullable,
     * matching the property; the order must follow the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            (TaxCalculatorResponse.childSerializers[0]!!.value as KSerializer<List<TaxCalculatorItemResponse?>>).nullable,
            String.serializer().nullable)
}
