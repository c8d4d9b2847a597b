package rewards2

import work.space.superapp.data.remote.dto.daily_reward.request.ClaimRewardRequest

import requests.BaseRequestModel

data class ClaimRewardRequestModel(
    val value: String?,
    val apId: String?,
    val day: String?,
    val dayIdentifier: String?,
    val claimType: String?,
    val type: String,
    val price: String?
) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        // Arguments are positional, so their order must match ClaimRewardRequest; only type is
        // non-null here, and the request's fields are non-null, so a null field throws.
        return ClaimRewardRequest(value!!,apId!!,day!!,dayIdentifier!!,claimType!!,type, price!!)
    }
}
