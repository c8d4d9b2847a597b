/*
 * Fetches details for the input through a DetailsRequest, then passes them with a new
 * DetailsFlowStep to ho.r_2 and collects into an InternalJwtHelper built from the selected-card
 * ref twice, the view model and 14.
 */
package app.billpayment

import app.asynchtasks.InternalJwtHelper
import app.mobilewalletSC2C.DetailsRequest
import kotlin.jvm.internal.Ref

class LoadPaymentDetailsCoroutine(private val viewModel: BillPaymentViewModel, private val input: String, private val selectedCard: Ref.ObjectRef<CardListApiDto>) {
    suspend fun run() {
        val details = viewModel.getBillDetailsRepository().getDetails(
            DetailsRequest(input)
        )
        ho.r_2(DetailsFlowStep(), details).collect(
            InternalJwtHelper(
                selectedCard,
                selectedCard,
                viewModel,
                14));
    }
}
