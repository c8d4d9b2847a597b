package app.ixvivan

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.checkout.model.PlaceOrderSuccessData
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.screens2.ButtonHelper
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel

// The SIM order's success screen (place_order_success_sim_screen): NavScreensB 1 names app.ixvivan.PlaceOrderScreen,
// which no file declares; the first commit's IxviVanPlaceOrderScreen (IxviVanScreensKt2.kt) is that screen. Its bars
// and body are in no file: written from its one call, as their twin CheckoutScreens.paymentConfirmationScreen's
// (topbar.PaymentTopBar, orderactions.OrderBottomBar, orderui.OrderConfirmationBody; the actions a *guess* there too).

@Composable
fun PlaceOrderScreen() = IxviVanPlaceOrderScreen()

/** The plain top bar: the app's bar with its logo, no title or back (the new SIM's order opens this screen too). */
@Composable
fun PlaceOrderTopBarPlain(viewModel: OtpViewModel, labels: Lazy<LocalizedLabels>) = showTopBar(onBackButtonClick = {})

/** Take order opens my orders, go home the dashboard. */
@Composable
fun PlaceOrderBottomBar(takeOrder: String, shopInfo: Boolean, activity: Activity, viewModel1: CheckoutViewModel, goHome: String, viewModel: OtpViewModel) {
    Column {
        ButtonHelper(Modifier.fillMaxWidth().padding(10.dp), takeOrder) { viewModel1.openMyOrders() }
        ButtonHelper(Modifier.fillMaxWidth().padding(10.dp), goHome) { viewModel1.navigateToHome() }
    }
}

/** The success title, then the order's id, category, package and payment as the first commit's IxviVanInfoRow rows. */
@Composable
fun PlaceOrderScaffoldContent(
    shopInfo: Boolean, activity: Activity, viewModel: OtpViewModel, title: String, selectedOffer: PlaceOrderSuccessData,
    orderId: String, category: String, packageTitle: String, featuredTitle: String, labels: Lazy<LocalizedLabels>
) {
    Column(Modifier.padding(horizontal = 17.dp, vertical = 72.dp)) {
        components.AppText(title, androidx.compose.material3.MaterialTheme.typography.titleMedium)
        IxviVanInfoRow(orderId, selectedOffer.orderId.orEmpty(), Modifier.fillMaxWidth().testTag("placedOrderId"))
        IxviVanInfoRow(category, selectedOffer.category.orEmpty(), Modifier.fillMaxWidth())
        IxviVanInfoRow(packageTitle, selectedOffer.packageName.orEmpty(), Modifier.fillMaxWidth())
        IxviVanInfoRow(featuredTitle, selectedOffer.paymentMode.orEmpty(), Modifier.fillMaxWidth())
    }
}
