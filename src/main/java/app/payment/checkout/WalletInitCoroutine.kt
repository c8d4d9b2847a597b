package app.payment.checkout

import ixsavex.response.OfferInnerResponseItem
import ao.k_2
import app.billpay.ui.BillPaymentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Effect of the payment method screen: refreshes data and selects the digital wallet
 * when the current service matches "Ixrorix".
 */
class WalletInitCoroutine(
    val viewModel: BillPaymentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On failure, the returned feature is stored as the balance state, the same as action 4.
        viewModel.planRepository.refreshDashboard(
            WalletActionLambda(viewModel, 4)
        )
        viewModel.savedCardsStore.load()
        val value = viewModel.billDetailsSource.value
        if (value != null) {
            // The cast throws if the source holds any other type.
            val service = (value as OfferInnerResponseItem).service
            // When the service is null or does not match, the current payment method is left
            // unchanged.
            if (service != null && k_2.L0(service, "Ixrorix", false)) {
                viewModel.setPaymentMethod("DigitalWallet")
            }
        }
    }
}
