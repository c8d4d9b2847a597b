/*
 * Builds an exclusive-offer recommendation request from remaining usage details and the selected
 * billing account, then collects the response into a collector. A null offerInfo gives empty
 * strings for balance, minute, data and sms. A non-null offerInfo that is not a
 * RemainingUsageResponse makes the cast throw.
 */
package app.offers4

import app.serial.beta.RemainingUsageResponse
import features.Feature
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import offers2.GetRecommendedOfferListingModel

/**
 * resultFlag is given to the collector in both of its flag slots, so both slots share one holder.
 */
internal class CyleBexLoader(
    private val viewModel: OfferTypeViewModel,
    private val offerInfo: Feature?,
    private val resultFlag: Ref.BooleanRef
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        // For minute, data and sms, the code takes the remainingOrDash of the first usage entry
        // whose non-null type passes the check with that keyword. Entries with a null type are
        // skipped, and no match gives an empty string.
        viewModel.offerRepository.fetchRecommendedOffers(
            GetRecommendedOfferListingModel(
                type = "exclusiveForU",
                serviceId = "",
                balance = (offerInfo as RemainingUsageResponse?)?.balanceDetails?.balance.orEmpty(),
                minute = (offerInfo as RemainingUsageResponse?)?.cumulativeUsage.orEmpty()
                    .firstOrNull { usage -> usage.type?.let { type -> ao.k_2.L0(type, "min", true) } == true }
                    ?.remainingOrDash.orEmpty(),
                data = (offerInfo as RemainingUsageResponse?)?.cumulativeUsage.orEmpty()
                    .firstOrNull { usage -> usage.type?.let { type -> ao.k_2.L0(type, "data", true) } == true }
                    ?.remainingOrDash.orEmpty(),
                sms = (offerInfo as RemainingUsageResponse?)?.cumulativeUsage.orEmpty()
                    .firstOrNull { usage -> usage.type?.let { type -> ao.k_2.L0(type, "sms", true) } == true }
                    ?.remainingOrDash.orEmpty(),
                billingAccountNumber = viewModel.selectedOfferType?.value?.billingAccountId.orEmpty()
            )
        ).onStart(CyleBexStartAction())
            .collect(CyleBexCollector(resultFlag, resultFlag, viewModel))
    }
}
