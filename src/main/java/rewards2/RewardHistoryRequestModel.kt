/*
 * Builds a RewardHistoryRequest payload from a single non-null identifier, passed by name.
 */
package rewards2

import dailyreward.RewardHistoryRequest

import requests.BaseRequestModel

data class RewardHistoryRequestModel(val identifier: String) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        return RewardHistoryRequest(identifier = identifier)
    }
}
