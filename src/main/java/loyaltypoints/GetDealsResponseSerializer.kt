/*
 * Encodes and decodes GetDealsResponse as a structure with one element, deals, at index 0, using
 * the list serializer from GetDealsResponse.serializers[0]. Encoding passes deals to output.o
 * unconditionally, null included. Decoding loops over element indices until -1 and records each
 * index it reads as a bit in a mask. It then hands mask and value to the mask constructor, which
 * checks bit 0 and calls wo.b1_2.h if deals never appeared.
 */
package loyaltypoints

public object GetDealsResponseSerializer : wo.c0_2<GetDealsResponse> {

    /**
     * Declares one element named deals at index 0. Its flag false matches the constructor treating
     * bit 0 as required.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = wo.d1_2("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.GetDealsResponse", this, 1).apply { k("deals",false) }

    public override fun a(encoder: yo.y_2, `value`: GetDealsResponse) {
        val thisSerializer_ = GetDealsResponse.serializers[0].value
        val output = encoder.a(descriptor)
        output.o<List<LoyaltyOffersResponse>, List<LoyaltyOffersResponse>>(descriptor, 0, thisSerializer_ as kotlinx.serialization.KSerializer<List<LoyaltyOffersResponse>>, `value`.deals)
        output.u(descriptor)
    }

    public override fun d(): Array<kotlinx.serialization.KSerializer<*>> {
        val thisSerializer_ = GetDealsResponse.serializers[0].value
        return arrayOf<kotlinx.serialization.KSerializer<*>>(to.a_2.a(thisSerializer_))
    }

    public override fun b(): Array<kotlinx.serialization.KSerializer<*>> = wo.b1_2.b

    public override fun c(decoder: vo.b_2): GetDealsResponse {
        val thisSerializer_ = GetDealsResponse.serializers[0].value
        val input = decoder.w(descriptor)
        var bitField0 = 0
        var `deals$delegate` : List<LoyaltyOffersResponse>? = null
        var inputLoop = true
        while(inputLoop) {
            // Index -1 ends the loop. Index 0 stores deals and sets bit 0, so a repeated deals
            // entry keeps the last value. Any other index throws so.i_2.
            when (val inputIndex = input.y(descriptor)) {
                -1 -> {
                    inputLoop = false
                }
                else -> {
                    when (inputIndex) {
                        0 -> {
                            `deals$delegate` = input.e(descriptor, 0, thisSerializer_, `deals$delegate`) as List<LoyaltyOffersResponse>?
                            bitField0 = bitField0 or (1 shl 0)
                        }
                        else -> throw so.i_2(inputIndex)
                    }
                }
            }
        }
        input.A(descriptor)
        return GetDealsResponse(bitField0, `deals$delegate`)
    }

    public override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
