package offers2

import network.HeadersBuilder
import dto.ixsavex.request.GetRecommendedOfferListingRequest

data class GetRecommendedOfferListingModel(
    val identifier: String,
    val currentPackage: String,
    val currentBalance: String,
    val availMin: String,
    val availData: String,
    val availSMS: String,
    val billingAccountId: String
) :
    HeadersBuilder() {
    override fun toRequest(): Any {
        // Copies all seven fields one-to-one as strings. identifier goes into identifier, and
        // balance and allowance values are not parsed here.
        return GetRecommendedOfferListingRequest(
            identifier = identifier,
            currentPackage = currentPackage,
            currentBalance = currentBalance,
            availMin = availMin,
            availData = availData,
            availSMS = availSMS,
            billingAccountId = billingAccountId
        )
    }
}
