/*
 * Requests the "recommended" offer listing from the config repository and collects the response
 * into a CollectorCallback with the view model and 2. The balance and the remaining minutes, data
 * and SMS are read from $filterInfo as a RemainingUsageResponse. Each of them falls back to an
 * empty string, while the current package and billing account id are always empty.
 */
package app.offers2

import feature.Feature
import kotlinx.coroutines.flow.onStart
import offers2.GetRecommendedOfferListingModel
import usage.RemainingUsageResponse

internal class RecommendedLoader(
    val `$vm`: OffersViewModel2,
    private val `$filterInfo`: Feature?
)  {
    suspend fun run() {
        val accountResponse =
            `$vm`.configRepository.getOfferListing(
                GetRecommendedOfferListingModel(
                    identifier = "recommended",
                    currentPackage = "",
                    currentBalance = (`$filterInfo` as RemainingUsageResponse?)?.balanceDetails?.balance
                        ?: "",
                    availMin = (`$filterInfo` as RemainingUsageResponse?)?.cumulativeUsage?.firstOrNull {
                        // Takes the first usage entry whose type equals "min" ignoring case, and a
                        // null type never matches. A non-null $filterInfo of another type makes
                        // the cast throw.
                        it.type?.equals(
                            "min",
                            ignoreCase = true
                        ) == true
                    }?.getRemainingOrDash()
                        ?: "",
                    availData = (`$filterInfo` as RemainingUsageResponse?)?.cumulativeUsage?.firstOrNull {
                        it.type?.equals(
                            "data",
                            ignoreCase = true
                        ) == true
                    }?.getRemainingOrDash()
                        ?: "",
                    availSMS = (`$filterInfo` as RemainingUsageResponse?)?.cumulativeUsage?.firstOrNull {
                        it.type?.equals(
                            "sms",
                            ignoreCase = true
                        ) == true
                    }?.getRemainingOrDash()
                        ?: "",
                    billingAccountId = ""
                )
            )
        accountResponse.onStart { }.collect(CollectorCallback(`$vm`, 2))
    }
}
