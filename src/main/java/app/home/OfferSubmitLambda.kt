/*
 * Fetches one offer by key from the home view model's offer service. It then collects the flow
 * that ho.r_2 builds from a TimeRecordJobThird and those responses into an OrderFlowContinuation,
 * which holds the caller's refs, view model and payment data.
 */
package app.home

import app.base2.PaymentData
import app.loyalty.OrderFlowContinuation
import app.offers.OffersStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OfferSubmitLambda(val viewModel: HomeViewModel,
                        val offerKey: String,
                        val sharedRef: Ref.ObjectRef<Any?>,
                        val resultRef: Ref.ObjectRef<Any?>,
                        val paymentData: PaymentData)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        val offerRepository = viewModel.offerService.value

        // Removes every "offer_" occurrence, so "offer_42" becomes "42"; a key without it passes
        // through unchanged.
        val offerId = offerKey.replace("offer_", "")
        val request = OffersStore(id = offerId)

        val responses = offerRepository.fetch(request)

        val flow = ho.r_2(TimeRecordJobThird(),responses)


        flow.collect(
            OrderFlowContinuation(
                sharedRef,
                resultRef,
                sharedRef,
                resultRef,
                viewModel,
                paymentData,
                10))
    }
}
