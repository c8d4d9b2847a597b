/*
 * Holds one identifier string for a reward-history request, with value equality and hashing over
 * that string and a companion accessor for RewardHistoryRequestSerializer.
 */
package dailyreward

import kotlinx.serialization.KSerializer

data class RewardHistoryRequest(val identifier: String) {

        override fun toString(): String {
                return "RewardHistoryRequest(identifier=$identifier)"
        }

        /**
         * Same hash as the identifier string, so two requests that are equal by equals also hash
         * equally.
         */
        override fun hashCode(): Int {
                return identifier.hashCode()
        }

        /**
         * Short-circuits on identity, returns false for other types, then compares identifier.
         */
        override fun equals(other: Any?): Boolean {
                if (this !== other) {
                        return if (other is RewardHistoryRequest) {
                                if (identifier != other.identifier) {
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

                fun serializer(): KSerializer<RewardHistoryRequest> {
                        return RewardHistoryRequestSerializer
                }

        }
}
