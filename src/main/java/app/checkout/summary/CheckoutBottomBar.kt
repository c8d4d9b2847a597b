package app.checkout.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.checkout.ScreenLambda
import app.checkout.model.PtclConnectionCheckOutData
import app.language.LocalizedLabels
import app.screens3.ConnectionCheckoutPaymentForm
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * The confirmation form's bottom bar (no file declares it; written from its call, laid out as the map's Next,
 * app/checkout2/CheckoutButtonContent.kt): Next opens the payment form.
 */
@Composable
fun CheckoutBottomBar(scope: CoroutineScope, viewModel: CheckoutViewModel, checkoutData: PtclConnectionCheckOutData, labels: LocalizedLabels) {
    val composer = currentComposer
    Column(
        modifier = Modifier.padding(horizontal = Dp(AppHelpers.sdpToDp(17, composer)), vertical = Dp(AppHelpers.sdpToDp(17, composer))),
        verticalArrangement = Arrangement.Bottom
    ) {
        components.AppButton(
            Modifier.fillMaxWidth(),
            "COMMON_SCREEN_btn_next",
            onClick = { viewModel.navigateTo(ConnectionCheckoutPaymentForm.INSTANCE.route.route()) },
            content = { ScreenLambda(lazyOf(labels), 19)(this, currentComposer, 0) }
        )
    }
}
