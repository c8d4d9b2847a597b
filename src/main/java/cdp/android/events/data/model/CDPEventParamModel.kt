package cdp.android.events.data.model

import cdp.android.events.data.utils.CDPEventMethodType
import cdp.android.events.data.utils.CDPNetworkRequestMethodType

/**
 * Data model class that can be configured to track the events.
 *
 * @param eventName need to provide the event name.
 * @param sourceName need to provide the source name like Album, Player etc,.
 * @param screenName need to provide the screen name like Home, Menu, etc,.
 * @param deviceId need to provide the device id installed on the device.
 * @param environment need to provide the environment of development or production etc,.
 * @param version need to provide the version of the app.
 * @param channel need to provide the app package name.
 * @param latitude need to provide the latitude co-ordinates of device.
 * @param longitude need to provide the longitude co-ordinates of device.
 * @param profileId need to provide the user id.
 * @param screenClass internal value as Fragment, Activity, Compose needs to provided.
 * @param carrierName network provider name.
 * @param carrierType network provider type like Mobile, Wifi etc,.
 * @param eventAttributes dictionary of key, values.
 * @param socketUrl URL of the socket.
 * @param networkBaseURL base URL of network event api.
 * @param networkFallbackBaseURL fallback URL of network event api.
 * @param networkBaseURLEndpoint endpoint of the network base url.
 * @param requestMethodType data request method type like get or post.
 * @param cdpEventMethodType preferred method of call. Like only socket or only API, etc,.
 */
data class CDPEventParamModel(
    val eventName: String,
    val sourceName: String,
    val screenName: String,
    val deviceId: String? = null,
    val environment: String? = null,
    val version: String? = null,
    val channel: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val profileId: String? = null,
    val screenClass: String? = null,
    val carrierName: String? = null,
    val carrierType: String? = null,
    val city: String? = null,
    val region: String? = null,
    val networkConnectionMode: String? = null,
    val signalStrength: String? = null,
    val eventAttributes: Map<String, String>? = null,
    val cdpEventsRequestHeaders: Map<String, String>? = null,
    val socketUrl: String? = null,
    val networkBaseURL: BaseURLTypeModel? = null,
    val networkFallbackBaseURL: BaseURLTypeModel? = null,
    val networkBaseURLEndpoint: String? = null,
    val networkFallbackBaseURLEndpoint: String? = null,
    val requestMethodType: CDPNetworkRequestMethodType? = CDPNetworkRequestMethodType.Post,
    val cdpEventMethodType: CDPEventMethodType? = CDPEventMethodType.NetworkAPIOnly,
    val isFromPreferences: Boolean? = false
)
