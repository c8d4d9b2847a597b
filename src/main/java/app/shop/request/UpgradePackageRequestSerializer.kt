/*
 * Encodes an UpgradePackageRequest as three required string elements, packageName,
 * packageInstalmentPlan and packagePrice at indices 0 to 2, and decodes them back. serialize
 * writes the elements in index order. deserialize accepts them in any order, stores each in its
 * own local and sets bit 0x1, 0x2 or 0x4. The combined mask must equal 0x7 before the object is
 * built, so all three fields have to appear in the input. Price and plan stay strings here, with
 * no parsing or validation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.shop.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UpgradePackageRequestSerializer : GeneratedSerializer<UpgradePackageRequest> {
    /**
     * Adding a field means changing several places together: this element list and its count, a
     * new encode call, a new when branch with the next bit (0x8), the 0x7 mask and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.UpgradePackageRequest", this@UpgradePackageRequestSerializer, 3).apply {
            this.addElement("packageName", false)
            this.addElement("packageInstalmentPlan", false)
            this.addElement("packagePrice", false)
        }

    override fun serialize(encoder: Encoder, `value`: UpgradePackageRequest) {
        val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            output.encodeStringElement(serialDesc, 0, value.packageName)
            output.encodeStringElement(serialDesc, 1, value.packageInstalmentPlan)
            output.encodeStringElement(serialDesc, 2, value.packagePrice)
            output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): UpgradePackageRequest {
        val serialDesc = this.descriptor
            var bitMask0: Int
            var local0: String? = null
            var local1: String? = null
            var local2: String? = null
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)
            var end = false
            var bits0 = 0
            while (!end) {
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        end = true
                        }

                    0 -> {
                        local0 =input.decodeStringElement(serialDesc, 0)
                        bits0 = bits0 or 0x1
                        }

                    1 -> {
                        local1 =input.decodeStringElement(serialDesc, 1)
                        bits0 = bits0 or 0x2
                        }

                    2 -> {
                        local2 =input.decodeStringElement(serialDesc, 2)
                        bits0 = bits0 or 0x4
                        }

                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
            input.endStructure(serialDesc)

        // Reports every required field that was not read
        if ((bitMask0 and 0x7) != 0x7) {
            // Example: packageName and packagePrice present gives 0x1 or 0x4 = 0x5, and 0x5 and
            // 0x7 is 0x5, so packageInstalmentPlan at bit 0x2 is reported missing.
            throwMissingFieldException(bitMask0, 0x7, serialDesc)
        }
        // None of the !! can throw here, because the mask check above guarantees that each local
        // was assigned.
        return UpgradePackageRequest(
            `packageName` = local0!!,
            `packageInstalmentPlan` = local1!!,
            `packagePrice` = local2!!,
        )
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // There is one String serializer per element, in the same order as the indices.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer())
    }
}
