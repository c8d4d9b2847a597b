package app.actions5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.checkout.model.BridavexConnectionCheckoutData
import app.screens2.ButtonHelper
import app.shop.connection.placeSimOrder
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import components.AppText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SIM checkout's payment bar, renderCheckoutContent's bottom bar: its name, PaymentScreenLambda, is declared
 * in no file in this form (app/ixvivan's class of that name holds other screens' bodies), so it is written from that
 * call: the amount due (the total with the city's delivery charges for home delivery, else the subtotal, as
 * renderOrderSummary shows it) and the pay button, which places the order (shop/order/place) and opens its success screen.
 */
@Composable
fun PaymentScreenLambda(
    payLabel: String,
    scope: CoroutineScope,
    viewModel: CheckoutViewModel,
    state: BridavexConnectionCheckoutData,
    deliveryType: String,
    total: Int,
    subtotal: Int
) = Column(Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17))) {
    AppText("Rs. ${if (deliveryType == "Home Delivery") total else subtotal}", MaterialTheme.typography.headlineMedium, Modifier.testTag("simTotal"))
    ButtonHelper(Modifier.fillMaxWidth().testTag("simPay"), payLabel) {
        scope.launch(Dispatchers.IO) { placeSimOrder(viewModel, state) }
    }
}
