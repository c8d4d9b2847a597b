package orderactions

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.ButtonHelper
import app.sync.CheckoutViewModel
import navigation.NavigationHandler
import runtime.compose

/** The order confirmation's bottom bar (CheckoutScreens.paymentConfirmationScreen; no file holds it, written from its
 *  call; both actions a *guess*): "take order" opens the orders (CheckoutViewModel.openMyOrders), "go home" goes back to the dashboard. */
class OrderBottomBar(
    private val takeOrderLabel: String,
    private val navigation: NavigationHandler,
    private val activity: Activity,
    private val viewModel: CheckoutViewModel,
    private val goHomeLabel: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Column {
            ButtonHelper(Modifier.fillMaxWidth().padding(10.dp), takeOrderLabel) { viewModel.openMyOrders() }
            ButtonHelper(Modifier.fillMaxWidth().padding(10.dp), goHomeLabel) { viewModel.navigateToHome() }
        }
    }
}
