package shop.dto

import kotlinx.serialization.Serializable

/**
 * The Blaze screen's number (ApiService.fetchDeviceModel, read by app/sync/LoadBlazeLambda.kt), declared nowhere,
 * written from that reader: the identifier answered, and the number's package and balance.
 */
@Serializable
data class BlazeDeviceModelResponse(val offerResponse: String? = null, val offersInner: BlazeDeviceOffer? = null)

@Serializable
data class BlazeDeviceOffer(val packageName: String? = null, val userData: BlazeUserData? = null)

@Serializable
data class BlazeUserData(val currentBalance: String? = null)
