package orderui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkout4.CheckoutScreens
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import checkoutdata.OrderConfirmationState
import components.AppText
import navigation.NavigationHandler
import runtime.compose
import kotlin.jvm.internal.Ref

/** The order confirmation's body (CheckoutScreens.paymentConfirmationScreen, kind 3; no file holds it, written from its
 *  call): the success title, then the order id, the package's category and name and its price as CheckoutScreens.titleValueRow rows. */
class OrderConfirmationBody(
    private val navigation: NavigationHandler,
    private val activity: Activity,
    private val viewModel: CheckoutViewModel,
    private val successLabel: String,
    private val state: OrderConfirmationState,
    private val orderIdLabel: String,
    private val categoryLabel: String,
    private val packageNameLabel: Ref.ObjectRef<String>,
    private val paymentLabel: String,
    private val labels: Lazy<LocalizedLabels>,
    private val kind: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = compose(composer) {
        val offer = state.ptclSelectedOffer
        Column(Modifier.padding(padding)) {
            AppText(successLabel, MaterialTheme.typography.titleMedium)
            row(orderIdLabel, viewModel.orderNumberFlow.value?.toString())
            row(categoryLabel, offer?.service)
            row(packageNameLabel.element, offer?.name)
            row(paymentLabel, offer?.price)
        }
    }

    @Composable
    private fun row(title: String, value: String?) =
        CheckoutScreens.titleValueRow(title, value.orEmpty(), Modifier.fillMaxWidth(), currentComposer, 0)
}

/** The restart block CheckoutScreens.titleValueRow leaves with the composer (kind 1): composes the row again. */
class RowRestartLambda(
    private val title: String,
    private val value: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = CheckoutScreens.titleValueRow(title, value, modifier, composer, changed or 1)
}
