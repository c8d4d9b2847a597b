package app.checkout4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.checkout.model.DevicesCheckoutData
import app.sync.CheckoutViewModel
import app.forms.TextComposables
import app.util4.AppHelpers
import kotlinx.coroutines.CoroutineScope
import app.renretix.ButtonLabel

class PlaceOrderButton(
    private val scope: CoroutineScope,
    private val viewModel: CheckoutViewModel,
    private val checkoutState: DevicesCheckoutData,
    private val amount: Double,
    private val label: String,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .padding(horizontal = AppHelpers.scaledDp(17), vertical = AppHelpers.scaledDp(17))
        ) {
            TextComposables.PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Place Order",
                onClick = remember(scope, viewModel, checkoutState, amount) {
                    PlaceOrderAction(
                        scope,
                        viewModel,
                        checkoutState,
                        amount,
                    )
                },
            ) {
                ButtonLabel(label)
            }
        }
    }
}
