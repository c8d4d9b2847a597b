package app.payment.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose2.showTopBar
import app.dimens.scaledDp
import app.home.IxrorixAccountViewModel
import app.home.ShutdownLambda
import app.language.LocalizedLabels
import app.navigation.AppNavigator
import components.AppText
import kotlinx.coroutines.launch

/**
 * The saved payment methods screen's bars (app/payment/methods/PaymentMethodScreens.kt), declared nowhere, written from
 * its calls: the top bar with the screen's title and back, and the add-payment-method button, which opens the add
 * digital wallet screen as the first commit's app.home.ShutdownLambda does for this view model.
 */
@Composable
fun PaymentMethodsTopBar(navigator: AppNavigator, translations: LocalizedLabels) {
    showTopBar(title = translations.getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_title_name"), showBackButton = true) {
        navigator.popBackStackTo(null, 3)
    }
}

@Composable
fun PaymentMethodsBottomBar(viewModel: IxrorixAccountViewModel) {
    val scope = rememberCoroutineScope()
    Button(
        onClick = { scope.launch { ShutdownLambda(viewModel)(this) } },
        modifier = Modifier.fillMaxWidth().padding(scaledDp(17)).testTag("addPaymentMethod"),
    ) {
        AppText(viewModel.localizer().getLabel("COMMON_SCREEN_btn_add_payment_method"), style = MaterialTheme.typography.headlineSmall)
    }
}
