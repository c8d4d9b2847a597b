/*
 * Wraps a single msisdn string with value equality, hashing and a companion accessor for its
 * serializer.
 */
package dailyreward

import kotlinx.serialization.KSerializer

data class GetLoyaltySessionRequest(val msisdn: String) {

        override fun toString(): String {
                return "GetLoyaltySessionRequest(msisdn=$msisdn)"
        }

        /**
         * Reuses the string's hash, matching equals, which compares only msisdn.
         */
        override fun hashCode(): Int {
                return msisdn.hashCode()
        }

        /**
         * Identity returns true first and a different type returns false; otherwise the result is
         * whether the two msisdn strings are equal.
         */
        override fun equals(other: Any?): Boolean {
                if (this !== other) {
                        return if (other is GetLoyaltySessionRequest) {
                                if (msisdn != other.msisdn) {
                                        false
                                } else {
                                        true
                                }
                        } else {
                                false
                        }
                } else {
                        return true
                }
        }

        companion object {

                fun serializer(): KSerializer<GetLoyaltySessionRequest> {
                        return GetLoyaltySessionRequestSerializer
                }

        }
}
