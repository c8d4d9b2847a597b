package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ui.ShopTopBar
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import components.AppButton
import components.AppText

// The order summary's bars (app/checkout4/CheckoutScreens.kt PlaceOrderScreen), which it calls and no file declares,
// written from its calls: the checkout's top bar is the shop bar with its cart count, the bottom bar the app's button.

@Composable
fun CheckoutToolbar(viewModel: CheckoutViewModel, cartCount: Int?, labels: LocalizedLabels) =
    ShopTopBar(labels.getLabel("CHECKOUT_SCREEN_lbl_checkout"), viewModel, cartCount)

@Composable
fun ButtonHelper(modifier: Modifier, btnText: String, onClick: () -> Unit) =
    AppButton(modifier, btnText, onClick) { AppText(btnText, androidx.compose.material3.LocalTextStyle.current) }
