/*
 * Encodes and decodes RedeemedOffersResponse as a single string element, status, at index 0, using
 * wo.o1_2.a for the value. Encoding passes status to output.o unconditionally, null included.
 * Decoding sets bit 0 when status appears, and the mask constructor calls wo.b1_2.h if it never
 * did.
 */
package loyaltypoints

public object RedeemedOffersResponseSerializer : wo.c0_2<RedeemedOffersResponse> {

    /**
     * Flag false on status matches the constructor's required bit 0.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = wo.d1_2("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.RedeemedOffersResponse", this, 1).apply { k("status",false) }

    public override fun a(encoder: yo.y_2, `value`: RedeemedOffersResponse) {
        val output = encoder.a(descriptor)
        output.o<String, String>(descriptor, 0, wo.o1_2.a, `value`.status)
        output.u(descriptor)
    }

    public override fun d(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(to.a_2.a(wo.o1_2.a))

    public override fun b(): Array<kotlinx.serialization.KSerializer<*>> = wo.b1_2.b

    public override fun c(decoder: vo.b_2): RedeemedOffersResponse {
        val input = decoder.w(descriptor)
        var bitField0 = 0
        var `status$delegate` : String? = null
        var inputLoop = true
        while(inputLoop) {
            // -1 ends reading. Any index other than 0 throws so.i_2 with that index.
            when (val inputIndex = input.y(descriptor)) {
                -1 -> {
                    inputLoop = false
                }
                else -> {
                    when (inputIndex) {
                        0 -> {
                            `status$delegate` = input.e(descriptor, 0, wo.o1_2.a, `status$delegate`)
                            bitField0 = bitField0 or (1 shl 0)
                        }
                        else -> throw so.i_2(inputIndex)
                    }
                }
            }
        }
        input.A(descriptor)
        // With no status in the input, bitField0 stays 0 and the constructor's check on bit 0
        // fails.
        return RedeemedOffersResponse(bitField0, `status$delegate`)
    }

    public override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
