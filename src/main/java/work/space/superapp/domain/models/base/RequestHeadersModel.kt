/*
 * Holds a request's mutable header values and builds a RequestHeaders object from them on demand.
 * toRequestModel copies the fourteen constructor values one to one. The device fields and
 * clientInfo start as empty strings and stay outside that conversion. Each read of requestHeaders
 * builds a new RequestHeaders from the current values.
 */
package work.space.superapp.domain.models.base

import work.space.superapp.data.remote.dto.base.RequestHeaders

/**
 * As a data class, its equals, hashCode and copy use only the fourteen constructor values, so two
 * models that differ only in device fields or clientInfo compare equal.
 */
data class RequestHeadersModel(
    var appVersion: String,
    var channel: String,
    var deviceId: String,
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
    /** Device values some requests report (OTP, start-up content); RequestHeaders does not carry them. */
    var ipAddress = ""
    var latitude = ""
    var longitude = ""
    var deviceModel = ""
    var osVersion = ""
    var osName = ""
    var osType = ""
    var platform = ""
    var manufacturer = ""
    var buildNumber = ""
    var networkType = ""
    var deviceType = ""
    var timezone = ""
    var deviceName = ""
    var brand = ""
    var carrier = ""
    /** The client description SuperOverviewLoader copies from the session (AppSession.getClientInfo). */
    var clientInfo = ""

    /** The headers as sent (toRequestModel), under the name SuperOverviewLoader encodes them by. */
    val requestHeaders: RequestHeaders get() = toRequestModel()

    /**
     * The result holds the values at call time, so later reassignments of these vars do not change
     * a RequestHeaders that was already built.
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
