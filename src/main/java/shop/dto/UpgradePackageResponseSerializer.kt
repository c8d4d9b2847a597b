/*
 * Reads and writes UpgradePackageResponse against a two-position descriptor, with orderId at 0 and
 * srNumber at 1, both through o1_2.a. Writing passes both in order and then calls u. Reading
 * collects ordinals until -1, marks each read with 0x1 or 0x2, calls A, and requires the mask to
 * equal 3 before building the object.
 */
package shop.dto

import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2

object UpgradePackageResponseSerializer : c0_2<UpgradePackageResponse> {
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = d1_2("work.space.superapp.data.remote.dto.shop.UpgradePackageResponse", this, 2).apply {
        k("orderId", false)
        k("srNumber", false)
    }

    override fun a(encoder: yo.y_2, value: UpgradePackageResponse) {
        val serialDesc = this.descriptor
        val composite: yo.y_2 = encoder.a(serialDesc)
        // index++ gives orderId position 0 and srNumber position 1, matching the order of the k
        // calls in the descriptor.
        var index = 0
        composite.o(serialDesc, index++, o1_2.a, value.orderId)
        composite.o(serialDesc, index++, o1_2.a, value.srNumber)
        composite.u(serialDesc)
    }

    override fun d(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a)
    )

    override fun b(): Array<kotlinx.serialization.KSerializer<*>> = b1_2.b
    override fun c(decoder: vo.b_2): UpgradePackageResponse {
        val serialDesc = descriptor
        val serialHelper: vo.a_2 = decoder.w(serialDesc)
        var orderId: String? = null
        var srNumber: String? = null
        var loop = true
        var bitMask = 0
        while (loop) {
            when (val ordinal = serialHelper.y(serialDesc)) {
                -1 -> loop = false
                0 -> {
                    orderId = serialHelper.e(serialDesc, 0, o1_2.a, orderId)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    srNumber = serialHelper.e(serialDesc, 1, o1_2.a, srNumber)
                    bitMask = bitMask or 0x2
                }
                else -> throw so.i_2(ordinal)
            }
        }
        serialHelper.A(serialDesc)
        // Both fields are required; a missing one raises the missing-field error
        if ((bitMask and 3) != 3) {
            b1_2.h(bitMask, 3, descriptor)
        }
        // Either value can still be null here: a bit is set for any position that was read,
        // whatever value came back, so the check proves presence, not content.
        return UpgradePackageResponse(orderId, srNumber)
    }

    override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
