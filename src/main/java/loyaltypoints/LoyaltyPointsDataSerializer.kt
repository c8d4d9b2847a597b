/*
 * Encodes and decodes LoyaltyPointsData as three list elements, earned, expired and reedemed, at
 * indexes 0 to 2. Each uses the serializer in the matching slot of LoyaltyPointsData.serializers.
 * All three are optional. Encoding writes a list when output.v returns true or the list is
 * non-null. Decoding starts from the no-argument constructor and assigns only the lists whose bit
 * was set. With no mask check, an empty structure decodes to an object with three null lists.
 */
package loyaltypoints

public object LoyaltyPointsDataSerializer : wo.c0_2<LoyaltyPointsData> {

    /**
     * All three names carry flag true, and unlike the other serializers here, decoding follows
     * with no required-bit check.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = wo.d1_2("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyPointsData", this, 3).apply { k("earned",true); k("expired",true); k("reedemed",true) }

    public override fun a(encoder: yo.y_2, `value`: LoyaltyPointsData) {
        val serializations = LoyaltyPointsData.serializers
        // All three lazies are forced before encoder.a is called, so any failure in an initializer
        // surfaces before the structure is opened.
        val thisSerializer_ = serializations[0].value
        val thisSerializer_2 = serializations[1].value
        val thisSerializer_3 = serializations[2].value
        val output = encoder.a(descriptor)
        output.v(descriptor).let {
            // A null list is skipped unless output.v returns true. Skipping agrees with the
            // decoder, which leaves an absent list null.
            if (it || `value`.earned != null) {
                output.o<List<LoyaltyPointsDataItemHistory>, List<LoyaltyPointsDataItemHistory>>(descriptor, 0, thisSerializer_ as kotlinx.serialization.KSerializer<List<LoyaltyPointsDataItemHistory>>, `value`.earned)
            }
        }
        output.v(descriptor).let {
            if (it || `value`.expired != null) {
                output.o<List<LoyaltyPointsDataItemHistory>, List<LoyaltyPointsDataItemHistory>>(descriptor, 1, thisSerializer_2 as kotlinx.serialization.KSerializer<List<LoyaltyPointsDataItemHistory>>, `value`.expired)
            }
        }
        output.v(descriptor).let {
            if (it || `value`.reedemed != null) {
                output.o<List<LoyaltyPointsDataItemHistory>, List<LoyaltyPointsDataItemHistory>>(descriptor, 2, thisSerializer_3 as kotlinx.serialization.KSerializer<List<LoyaltyPointsDataItemHistory>>, `value`.reedemed)
            }
        }
        output.u(descriptor)
    }

    public override fun d(): Array<kotlinx.serialization.KSerializer<*>> {
        val serializations = LoyaltyPointsData.serializers
        val thisSerializer_ = serializations[0].value
        val thisSerializer_2 = serializations[1].value
        val thisSerializer_3 = serializations[2].value
        return arrayOf<kotlinx.serialization.KSerializer<*>>(to.a_2.a(thisSerializer_), to.a_2.a(thisSerializer_2), to.a_2.a(thisSerializer_3))
    }

    public override fun b(): Array<kotlinx.serialization.KSerializer<*>> = wo.b1_2.b

    public override fun c(decoder: vo.b_2): LoyaltyPointsData {
        val serializations = LoyaltyPointsData.serializers
        val thisSerializer_ = serializations[0].value
        val thisSerializer_2 = serializations[1].value
        val thisSerializer_3 = serializations[2].value
        val input = decoder.w(descriptor)
        var bitField0 = 0
        var earned: List<LoyaltyPointsDataItemHistory>? = null
        var expired: List<LoyaltyPointsDataItemHistory>? = null
        var reedemed: List<LoyaltyPointsDataItemHistory>? = null
        var inputLoop = true
        while(inputLoop) {
            when (val inputIndex = input.y(descriptor)) {
                -1 -> {
                    inputLoop = false
                }
                else -> {
                    when (inputIndex) {
                        0 -> {
                            // Indexes 0 to 2 map to earned, expired and reedemed. A repeated index
                            // replaces the earlier list.
                            earned = input.e(descriptor, 0, thisSerializer_, earned)
                            bitField0 = bitField0 or (1 shl 0)
                        }
                        1 -> {
                            expired = input.e(descriptor, 1, thisSerializer_2, expired) as List<LoyaltyPointsDataItemHistory>?
                            bitField0 = bitField0 or (1 shl 1)
                        }
                        2 -> {
                            reedemed = input.e(descriptor, 2, thisSerializer_3, reedemed)
                            bitField0 = bitField0 or (1 shl 2)
                        }
                        else -> throw so.i_2(inputIndex)
                    }
                }
            }
        }
        input.A(descriptor)
        // Built empty and filled afterwards because this class has no mask constructor.
        val result = LoyaltyPointsData()
        // A clear bit forces null, and since the locals already start null the outcome is the
        // same. For example, bitField0 = 5 sets earned and reedemed and leaves expired null.
        when (bitField0 and 1) {
            0 -> result.earned = null
            else -> result.earned = earned
        }
        when (bitField0 and 2) {
            0 -> result.expired = null
            else -> result.expired = expired
        }
        when (bitField0 and 4) {
            0 -> result.reedemed = null
            else -> result.reedemed = reedemed
        }
        return result
    }

    public override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
