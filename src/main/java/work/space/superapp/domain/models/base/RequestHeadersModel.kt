package work.space.superapp.domain.models.base

import work.space.superapp.data.remote.dto.base.RequestHeaders

/**
 * Also inherits requestHeadersModel; reading it resolves the Koin-registered instance, which need
 * not be this one.
 */
data class RequestHeadersModel(
    val appVersion: String,
    val channel: String,
    val deviceId: String,
    var fcmId: String,
    var isGuest: String,
    var language: String,
    var network: String,
    var primaryMsisdn: String,
    var secondaryMsisdn: String,
    var subscriberType: String,
    var token: String,
    var subToken: String,
    var csvSegmentIds: String,
    var segmentIds: String
) : BaseRequestModel() {

    /**
     * Takes the field values at call time; reassigning a var afterwards leaves the returned
     * RequestHeaders unchanged.
     */
    override fun toRequestModel(): RequestHeaders {
        return RequestHeaders(
            appVersion = appVersion,
            channel = channel,
            deviceId = deviceId,
            fcmId = fcmId,
            isGuest = isGuest,
            language = language,
            
            network = network,
            primaryMsisdn = primaryMsisdn,
            secondaryMsisdn = secondaryMsisdn,
            subscriberType = subscriberType,
            token = token,
            subToken = subToken,
            csvSegmentIds = csvSegmentIds,
            segmentIds = segmentIds
        )
    }


}
