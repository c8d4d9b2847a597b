/*
 * Moves on to the amount screen only when both pendingNumber and providerName are non-empty;
 * otherwise it does nothing. Before navigating, it resets the scratch-card, amount-error,
 * selected-card and success state on the BillPaymentViewModel obtained through
 * ComposeScreens.lazyInject, so the amount screen opens without leftover errors.
 */
package app.billpayment

import app.navhost.NavHostState
import app.screens2.ComposeScreens
import app.screens3.PayBillAmountScreen

internal class ClearStateLambda(private val viewModel: BillPaymentViewModel) {
    suspend fun invoke(param: Any?) {
        if (viewModel.pendingNumber.length > 0 && viewModel.providerName.value.length > 0) {
            val instance = ComposeScreens.lazyInject(BillPaymentViewModel::class.java).value
            instance.isScratchCardError.value = false
            instance.scratchCardNumber.value = ""
            instance.isAmountError.value = false
            instance.isAmountError.value = false
            instance.selectedCardState.value = null
            instance.isSuccessVisible.value = false
            NavHostState.navigate(
                viewModel.navigator,
                PayBillAmountScreen.instance.route.path(),
                null,
                false,
                null,
                1022,
            )
        }
    }
}
