/*
 * Encodes and decodes GetLoyaltyOffersResponse as a structure with one element, offers, at index
 * 0, using the serializer from GetLoyaltyOffersResponse.serializers[0]. Encoding writes offers
 * unconditionally, null included. Decoding reads indices until -1, setting bit 0 whenever offers
 * is read. It passes the mask and the last value read to the mask constructor, which checks that
 * bit.
 */
package loyaltypoints

public object GetLoyaltyOffersResponseSerializer : wo.c0_2<GetLoyaltyOffersResponse> {

    /**
     * Declares one element named offers at index 0. Flag false pairs with the constructor
     * requiring bit 0.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = wo.d1_2("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.GetLoyaltyOffersResponse", this, 1).apply { k("offers",false) }

    public override fun a(encoder: yo.y_2, `value`: GetLoyaltyOffersResponse) {
        val thisSerializer_ = GetLoyaltyOffersResponse.serializers[0].value
        val output = encoder.a(descriptor)
        output.o<List<LoyaltyOffersResponse>, List<LoyaltyOffersResponse>>(descriptor, 0, thisSerializer_ as kotlinx.serialization.KSerializer<List<LoyaltyOffersResponse>>, `value`.offers)
        output.u(descriptor)
    }

    public override fun d(): Array<kotlinx.serialization.KSerializer<*>> {
        val thisSerializer_ = GetLoyaltyOffersResponse.serializers[0].value
        return arrayOf<kotlinx.serialization.KSerializer<*>>(to.a_2.a(thisSerializer_))
    }

    public override fun b(): Array<kotlinx.serialization.KSerializer<*>> = wo.b1_2.b

    public override fun c(decoder: vo.b_2): GetLoyaltyOffersResponse {
        val thisSerializer_ = GetLoyaltyOffersResponse.serializers[0].value
        val input = decoder.w(descriptor)
        var bitField0 = 0
        var `offers$delegate` : List<LoyaltyOffersResponse>? = null
        var inputLoop = true
        while(inputLoop) {
            // Index -1 stops reading. Index 0 overwrites any earlier offers value and sets the
            // same bit again. Any other index throws so.i_2 with that index.
            when (val inputIndex = input.y(descriptor)) {
                -1 -> {
                    inputLoop = false
                }
                else -> {
                    when (inputIndex) {
                        0 -> {
                            `offers$delegate` = input.e(descriptor, 0, thisSerializer_, `offers$delegate`)
                            bitField0 = bitField0 or (1 shl 0)
                        }
                        else -> throw so.i_2(inputIndex)
                    }
                }
            }
        }
        input.A(descriptor)
        // bitField0 is 1 only if offers appeared in the input. A value of 0 fails the
        // constructor's check.
        return GetLoyaltyOffersResponse(bitField0, `offers$delegate`)
    }

    public override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
