/*
 * Carries the seven string fields of a reward-claim request, compares and hashes them as one
 * value, and hands out ClaimRewardRequestSerializer for encoding and decoding.
 */
package dailyreward

import kotlinx.serialization.KSerializer

data class ClaimRewardRequest(val value: String, val apId: String, val day: String, val dayIdentifier: String, val claimType: String, val type: String, val price: String) {

        override fun toString(): String {
                return "ClaimRewardRequest(value=$value, apId=$apId, day=$day, dayIdentifier=$dayIdentifier, claimType=$claimType, type=$type, price=$price)"
        }

        /**
         * Folds the field hashes in declaration order with the multiplier 31, so reordering fields
         * changes the result; for example, value "a" (97) and apId "b" (98) start as 97 * 31 + 98
         * = 3105.
         */
        override fun hashCode(): Int {
                var result: Int = value.hashCode()
                result = result * 31 + apId.hashCode()
                result = result * 31 + day.hashCode()
                result = result * 31 + dayIdentifier.hashCode()
                result = result * 31 + claimType.hashCode()
                result = result * 31 + type.hashCode()
                result = result * 31 + price.hashCode()
                return result
        }

        /**
         * Returns true at once for the same instance and false for any other type; otherwise it
         * returns false at the first of the seven fields that differs. It covers the same fields
         * as hashCode, so equal requests hash equally.
         */
        override fun equals(other: Any?): Boolean {
                if (this !== other) {
                        if (other is ClaimRewardRequest) {
                                if (value != other.value) {
                                        return false
                                }
                                if (apId != other.apId) {
                                        return false
                                }
                                if (day != other.day) {
                                        return false
                                }
                                if (dayIdentifier != other.dayIdentifier) {
                                        return false
                                }
                                if (claimType != other.claimType) {
                                        return false
                                }
                                if (type != other.type) {
                                        return false
                                }
                                if (price != other.price) {
                                        return false
                                }
                        } else {
                                return false
                        }
                } else {
                        return true
                }
                return true
        }

        companion object {

                /**
                 * Always returns the one shared serializer object rather than building a new one
                 * per call.
                 */
                fun serializer(): KSerializer<ClaimRewardRequest> {
                        return ClaimRewardRequestSerializer
                }

        }
}
