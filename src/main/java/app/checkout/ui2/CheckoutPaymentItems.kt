/*
 * Renders the payment step of checkout in two forms. One is a padded column with a numbered step
 * header and a list of payment options. The other is a lazy-item variant with a prompt text and a
 * selector for payment method and account. Both wrap their callback object in remember, keyed on
 * the values it captures, so the same handler is reused across recompositions until one of those
 * values changes. Choosing an option passes control to that callback, which carries the coroutine
 * scope, the view model and the checkout data.
 */
package app.checkout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.checkout.actions.PaymentOptionUpdater
import app.checkout.common.CheckoutStepHeader
import app.checkout.model.ConnectionCheckOutData
import app.checkout.payment.PaymentSubmitHandler
import app.localization.Localization
import app.payment.options.PaymentOptionList
import app.payment.selector.PaymentOptionsSelector
import app.sync.CheckoutViewModel
import app.ui.components.SpacerHeight
import app.ui.components.VerticalSpacer
import app.ui.dimens.scaledDp
import components.AppText
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CheckoutPaymentContent(
    paddingValues: PaddingValues,
    localization: Lazy<Localization>,
    selectedPaymentMethod: String,
    paymentAccount: String,
    scope: CoroutineScope,
    checkoutViewModel: CheckoutViewModel,
    checkoutData: ConnectionCheckOutData
) {
    val startPadding = scaledDp(17)
    val endPadding = scaledDp(17)
    // Only the top and bottom padding come from the scaffold, while horizontal padding is a fixed
    // scaled 17 on each side.
    Column(
        modifier = Modifier.padding(
            start = startPadding,
            top = paddingValues.calculateTopPadding(),
            end = endPadding,
            bottom = paddingValues.calculateBottomPadding()
        )
    ) {
        SpacerHeight(20)
        CheckoutStepHeader("4", localization.value.getString("ORDERS_SCREEN_lbl_Payment"))
        // The keys match every argument of PaymentSubmitHandler, so a new selected method or
        // account builds a new handler instead of keeping a stale one.
        val onPaymentSubmit = remember(
            localization,
            selectedPaymentMethod,
            paymentAccount,
            scope,
            checkoutViewModel,
            checkoutData
        ) {
            PaymentSubmitHandler(selectedPaymentMethod, paymentAccount, scope, checkoutViewModel, checkoutData, localization)
        }
        PaymentOptionList(onOptionSelected = onPaymentSubmit)
    }
}

@Composable
internal fun LazyItemScope.CheckoutPaymentItems(
    localization: Lazy<Localization>,
    selectedPaymentMethod: String,
    paymentAccount: String,
    scope: CoroutineScope,
    checkoutViewModel: CheckoutViewModel,
    checkoutData: ConnectionCheckOutData
) {
    SpacerHeight(20)
    AppText(
        text = localization.value.getString("CHECKOUT_SCREEN_lbl_choose_payment_option"),
        style = MaterialTheme.typography.bodyMedium
    )
    VerticalSpacer(height = 10)
    // The key list leaves out the selected method and account, which go to the selector directly
    // and not into this callback.
    val onPaymentOptionChange = remember(scope, checkoutViewModel, checkoutData) {
        PaymentOptionUpdater(scope, checkoutViewModel, checkoutData)
    }
    PaymentOptionsSelector(selectedPaymentMethod, paymentAccount, onPaymentOptionChange)
}
