package rewards2

import dailyreward.GetLoyaltySessionRequest

import requests.BaseRequestModel

data class GetLoyaltySessionModel(val msisdn: String?) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        // A null msisdn is passed through unchanged; nothing here checks it.
        return GetLoyaltySessionRequest(msisdn)
    }
}
