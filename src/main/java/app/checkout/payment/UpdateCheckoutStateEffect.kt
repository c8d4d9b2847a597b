package app.checkout.payment

import app.checkout.model.ConnectionCheckoutData
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the checkout state with the given selected value.
 */
internal class UpdateCheckoutStateEffect(
    private val checkoutViewModel: CheckoutViewModel,
    private val connectionCheckoutData: ConnectionCheckoutData,
    private val showGlobalError: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the copy carries the selected value in selectedOfferPrice.
        val updatedState = connectionCheckoutData.copy(selectedOfferPrice = showGlobalError)
        checkoutViewModel.saveMobileConnectData(updatedState)
    }
}
