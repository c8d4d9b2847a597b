package usage

import requests.BaseRequestModel
import work.space.superapp.data.remote.dto.usage_history.request.UsageHistoryRequest

/** A usage history request (history or its filters) of one number; [areaCode] goes out as the request's identifier. */
class UsageState(
    val msisdn: String,
    val subscriberTypeId: String,
    val mobileNetworkTypeId: String,
    val areaCode: String
) : BaseRequestModel() {
    override fun toPayload(): Any = UsageHistoryRequest(msisdn, subscriberTypeId, mobileNetworkTypeId, areaCode)
}
