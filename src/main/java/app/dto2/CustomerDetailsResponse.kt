package app.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The customer a verified OTP logs in; the JSON key "superAppId" fills customerID. */
@Serializable
data class CustomerDetailsResponse(
    val address: String?,
    val pinnedAccountsCount: String?,
    val associatedMsisdn: String?,
    val isFirstTimeLogin: String?,
    val cnic: String?,
    val dob: String?,
    val email: String?,
    val name: String?,
    val network: String?,
    val primaryMsisdn: String?,
    val subscriberType: String?,
    val userAccountLists: List<UserAccountListsResponse>?,
    val verifiedAssociatedMsisdn: String?,
    val verifiedEmail: String?,
    val segmentIds: String?,
    val csvSegmentIds: String?,
    val token: String?,
    val subToken: String?,
    val avatar: String?,
    val bannerLink: String?,
    val billingAccountId: String?,
    @SerialName("superAppId")
    val customerID: String?,
    val ownerName: String?
) : app.request.BaseDetailItem()
