package rewards2

import work.space.superapp.data.remote.dto.daily_reward.request.GetLoyaltySessionRequest

import requests.BaseRequestModel

data class GetLoyaltySessionModel(val msisdn: String?) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        // The request's msisdn is non-null, so a null msisdn throws here.
        return GetLoyaltySessionRequest(msisdn!!)
    }
}
