/*
 * Builds the body of the checkout payment step for a screen that supplies inner padding.
 * CheckoutPaymentLambda returns a padded column with a loading indicator, the four-step header and
 * a styled list. That list holds a single item built by CheckoutPaymentOptionsItem. The item shows
 * a prompt and a search field. Each choice made in the field launches UpdateCheckoutStateEffect in
 * the given scope, which saves the choice through the checkout view model.
 */
package app.checkout.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout.StepIndicators
import app.checkout.model.ConnectionCheckoutData
import app.common.LoadingIndicator
import app.common.Spacer
import app.language.LocalizedLabels
import app.screens.renderSearchField
import app.screens.renderStyledTextField
import app.sync.CheckoutViewModel
import app.theme.Dimens
import components.AppText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Horizontal padding is fixed at 17 sdp, and only the top and bottom come from innerPadding, so
 * the caller's side insets are not applied.
 */
internal fun CheckoutPaymentLambda(
    labels: Lazy<LocalizedLabels>,
    globalMessage: String?,
    showGlobalError: String,
    scope: CoroutineScope,
    checkoutViewModel: CheckoutViewModel,
    connectionCheckoutData: ConnectionCheckoutData
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
            .padding(
                start = Dimens.sdpToDp(17),
                top = innerPadding.calculateTopPadding(),
                end = Dimens.sdpToDp(17),
                bottom = innerPadding.calculateBottomPadding()
            )
    ) {
        LoadingIndicator(padding = 20)

        // The header marks "4" as the current step and labels it with the localized payment title.
        StepIndicators.renderFourSteps("4", labels.value.getLabel("ORDERS_SCREEN_lbl_Payment"))

        renderStyledTextField {
            item(
                content = CheckoutPaymentOptionsItem(
                    globalMessage,
                    showGlobalError,
                    scope,
                    checkoutViewModel,
                    connectionCheckoutData,
                    labels
                )
            )
        }
    }
}

/**
 * globalMessage and showGlobalError go to the search field unchanged. The value the field reports
 * back, not showGlobalError, is what gets saved. Each report starts its own coroutine in scope.
 */
internal fun CheckoutPaymentOptionsItem(
    globalMessage: String?,
    showGlobalError: String,
    scope: CoroutineScope,
    checkoutViewModel: CheckoutViewModel,
    connectionCheckoutData: ConnectionCheckoutData,
    labels: Lazy<LocalizedLabels>
): @Composable LazyItemScope.() -> Unit = {
    LoadingIndicator(padding = 20)
    AppText(
        labels.value.getLabel("CHECKOUT_SCREEN_lbl_choose_payment_option"),
        MaterialTheme.typography.bodyMedium
    )
    Spacer(padding = 10)

    // Store the chosen option in the checkout state
    renderSearchField(globalMessage, showGlobalError) { selected ->
        scope.launch(block = UpdateCheckoutStateEffect(checkoutViewModel, connectionCheckoutData, selected))
    }
}
