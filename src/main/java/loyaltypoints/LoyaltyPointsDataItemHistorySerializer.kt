/*
 * Encodes and decodes LoyaltyPointsDataItemHistory as a five-element structure: date, totalPoints,
 * icon, pointsData and type at indexes 0 to 4. Encoding always writes icon. It writes each other
 * element when output.v returns true or when the value differs from the default the mask
 * constructor would fill in: null, or 0 for totalPoints. Decoding takes elements in whatever order
 * input.y yields them and sets one mask bit per index. It passes the mask to the constructor,
 * which requires bit 2 and substitutes defaults for missing fields.
 */
package loyaltypoints

import loyaltypoints.LoyaltyPointsDataItemHistoryResponse as OffersDataItemResponse

public object LoyaltyPointsDataItemHistorySerializer : wo.c0_2<LoyaltyPointsDataItemHistory> {

    /**
     * Only icon carries flag false, matching the constructor's single required bit.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = wo.d1_2("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyPointsDataItemHistory", this, 5).apply { k("date",true); k("totalPoints",true); k("icon",false); k("pointsData",true); k("type",true) }

    public override fun a(encoder: yo.y_2, `value`: LoyaltyPointsDataItemHistory) {
        val `value_totalPoints$delegate` = `value`.totalPoints
        val `value_icon$delegate` = `value`.icon
        val serializations = LoyaltyPointsDataItemHistory.serializers
        val `value_date$delegate` = `value`.date
        val `value_type$delegate` = `value`.type
        val `value_pointsData$delegate` = `value`.pointsData
        // Slot 3 is the one slot the companion fills, which the !! relies on.
        val thisSerializer_5 = serializations[3]!!.value
        val output = encoder.a(descriptor)
        output.v(descriptor).let {
            // For example, when date is null and output.v returns false, index 0 is not written. A
            // decoder then leaves bit 0 clear and the constructor sets date to null, the same
            // value.
            if (it || `value_date$delegate` != null) {
                output.o<String, String>(descriptor, 0, wo.o1_2.a, `value_date$delegate`)
            }
        }
        output.v(descriptor).let {
            // Compares with 0, the constructor's default for a missing totalPoints, so a total of
            // 0 is not written unless output.v returns true.
            if (it || `value_totalPoints$delegate` != 0) {
                output.k(1, `value_totalPoints$delegate`, descriptor)
            }
        }
        // icon is required, so it is written with no default check.
        output.k(2, `value_icon$delegate`, descriptor)
        output.v(descriptor).let {
            if (it || `value_pointsData$delegate` != null) {
                output.o<List<OffersDataItemResponse>, List<OffersDataItemResponse>>(descriptor, 3, thisSerializer_5 as kotlinx.serialization.KSerializer<List<OffersDataItemResponse>>, `value_pointsData$delegate`)
            }
        }
        output.v(descriptor).let {
            if (it || `value_type$delegate` != null) {
                output.o<String, String>(descriptor, 4, wo.o1_2.a, `value_type$delegate`)
            }
        }
        output.u(descriptor)
    }

    public override fun d(): Array<kotlinx.serialization.KSerializer<*>> {
        val serializations = LoyaltyPointsDataItemHistory.serializers
        val thisSerializer_5 = serializations[3]!!.value
        // Order follows the element indexes. The two Int elements use wo.j0_2.a directly, while
        // the three nullable ones go through to.a_2.a.
        return arrayOf<kotlinx.serialization.KSerializer<*>>(to.a_2.a(wo.o1_2.a), wo.j0_2.a, wo.j0_2.a, to.a_2.a(thisSerializer_5), to.a_2.a(wo.o1_2.a))
    }

    public override fun b(): Array<kotlinx.serialization.KSerializer<*>> = wo.b1_2.b

    public override fun c(decoder: vo.b_2): LoyaltyPointsDataItemHistory {
        val serializations = LoyaltyPointsDataItemHistory.serializers
        val thisSerializer_5 = serializations[3]!!.value
        val input = decoder.w(descriptor)
        var bitField0 = 0
        // The locals start at the same defaults the constructor applies, 0 and null.
        var `totalPoints$delegate` = 0
        var `icon$delegate` = 0
        var `date$delegate` : String? = null
        var `pointsData$delegate` : List<OffersDataItemResponse>? = null
        var `type$delegate` : String? = null
        var inputLoop = true
        while(inputLoop) {
            when (val inputIndex = input.y(descriptor)) {
                -1 -> {
                    inputLoop = false
                }
                else -> {
                    when (inputIndex) {
                        0 -> {
                            `date$delegate` = input.e(descriptor, 0, wo.o1_2.a, `date$delegate`)
                            bitField0 = bitField0 or (1 shl 0)
                        }
                        1 -> {
                            // Int elements are read with input.f, which takes no previous value.
                            `totalPoints$delegate` = input.f(descriptor, 1)
                            bitField0 = bitField0 or (1 shl 1)
                        }
                        2 -> {
                            `icon$delegate` = input.f(descriptor, 2)
                            bitField0 = bitField0 or (1 shl 2)
                        }
                        3 -> {
                            // A repeated index overwrites the local with the latest result and
                            // sets the same bit again.
                            `pointsData$delegate` = input.e(descriptor, 3, thisSerializer_5, `pointsData$delegate`)
                            bitField0 = bitField0 or (1 shl 3)
                        }
                        4 -> {
                            `type$delegate` = input.e(descriptor, 4, wo.o1_2.a, `type$delegate`)
                            bitField0 = bitField0 or (1 shl 4)
                        }
                        else -> throw so.i_2(inputIndex)
                    }
                }
            }
        }
        input.A(descriptor)
        // The argument order matches the mask constructor: mask, date, totalPoints, icon,
        // pointsData, type.
        return LoyaltyPointsDataItemHistory(bitField0, `date$delegate`, `totalPoints$delegate`, `icon$delegate`, `pointsData$delegate`, `type$delegate`)
    }

    public override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
