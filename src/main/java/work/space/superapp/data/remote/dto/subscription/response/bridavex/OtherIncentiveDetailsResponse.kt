/*
 * Holds a decoded incentive-details response and supplies the label and list properties that
 * BaseOtherIncentiveDetails declares.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.BaseOtherIncentiveDetails
import work.space.superapp.data.remote.dto.subscription.response.ptcl.IncentiveDetailsResponse

/**
 * The JSON key "other" fills otherDetails, and both the list and each entry in it may be null.
 */
@Serializable
data class OtherIncentiveDetailsResponse(
    override val subscribedOffersLabel: String?,
    @SerialName("other")
    override val otherDetails: List<IncentiveDetailsResponse?>?,
) : BaseOtherIncentiveDetails()
