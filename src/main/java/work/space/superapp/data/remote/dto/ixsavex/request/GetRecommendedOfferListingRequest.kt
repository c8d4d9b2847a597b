/*
 * Request data holding seven nullable string values, all numeric-looking quantities included, for
 * fetching a recommended offer listing.
 */
package work.space.superapp.data.remote.dto.ixsavex.request

import kotlinx.serialization.Serializable

@Serializable
data class GetRecommendedOfferListingRequest(
    val identifier: String?,
    val currentPackage: String?,
    val currentBalance: String?,
    val availMin: String?,
    val availData: String?,
    val availSMS: String?,
    val billingAccountId: String?,
)
