/*
 * Holds the customer details that are decoded from JSON with kotlinx.serialization, and exposes
 * them through the CustomerDetails base type by overriding its properties. Values such as the
 * first-login flag and the pinned-account count stay as strings.
 */
package work.space.superapp.data.remote.dto.login.verifyotp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.CustomerDetails
import app.dto2.UserAccountListsResponse

/**
 * Every field is nullable and has no default, so a JSON null is accepted for it. The JSON key
 * "superAppId" fills customerID, and all other keys match the property names.
 */
@Serializable
data class CustomerDetailsResponse(
    override val address: String?,
    override val pinnedAccountsCount: String?,
    override val associatedMsisdn: String?,
    override val isFirstTimeLogin: String?,
    override val cnic: String?,
    override val dob: String?,
    override val email: String?,
    override val name: String?,
    override val network: String?,
    override val primaryMsisdn: String?,
    override val subscriberType: String?,
    override val userAccountLists: List<UserAccountListsResponse>?,
    override val verifiedAssociatedMsisdn: String?,
    override val verifiedEmail: String?,
    override val segmentIds: String?,
    override val csvSegmentIds: String?,
    override val token: String?,
    override val subToken: String?,
    override val avatar: String?,
    override val bannerLink: String?,
    override val billingAccountId: String?,
    @SerialName("superAppId")
    override val customerID: String?,
    override val ownerName: String?
) : CustomerDetails()
