/*
 * Composes the duplicate SIM place order screen and a row that shows a label and a value.
 * IxviVanPlaceOrderScreen gets OtpViewModel and CheckoutViewModel from Koin, resolves localized
 * labels, and collects the device info flow. It passes these, with the hosting Activity and the
 * shop location, to the top bar, bottom bar and body of a white Scaffold.
 */
package app.ixvivan

import android.app.Activity
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.analytics4.AnalyticsTracker
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import di.lazyInject
import org.koin.androidx.compose.koinViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import app.forms.TextComposables
import z0.l

@Composable
fun IxviVanInfoRow(
    title: String,
    valeue: String,
    modifier: Modifier
) {

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

        TextComposables.AppText(
            text =title,
            textStyle = MaterialTheme.typography.l
        )

        // title has no weight and takes only its own width. The value's weight is the only one in
        // the row, so it fills all the remaining width, and End alignment pins its text to the
        // right edge.
        TextComposables.AppText(
            text =valeue,
            textStyle = MaterialTheme.typography.l,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(.5f)
        )

    }
}

@Composable
fun IxviVanPlaceOrderScreen() {
    val viewModel: OtpViewModel = koinViewModel<OtpViewModel>()

    val viewModel1: CheckoutViewModel = koinViewModel<CheckoutViewModel>()
    val labels = lazyInject(LocalizedLabels::class.java)
    val featuredTitle =
        labels.value.getLabel("ORDERS_SCREEN_lbl_Payment")
    var packageTitle = labels.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Package_name")

    val category = labels.value.getLabel("TRANSACTION_DETAIL_SCREEN_lbl_category")
    val orderId = labels.value.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_id")
    val title = labels.value.getLabel("SHOP_SCREEN_lbl_success")
    val goHome = labels.value.getLabel("PTCL_PACKAGES_SCREEN_btn_go_home")
    val takeOrder = labels.value.getLabel("PTCL_PACKAGES_SCREEN_btn_take_order")


    // collectAsState makes the screen recompose whenever deviceInfoFlow emits a new value.
    val selectedOffer = viewModel.deviceInfoFlow.collectAsState().value

    // The cast throws unless the composition's context is an Activity.
    val activity: Activity = LocalContext.current as Activity
    // findShopLocation runs again on every recomposition.
    val shopInfo = viewModel1.findShopLocation()

    // Keyed on Unit, the screen view is tracked once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreenView("Duplicate SIM Place Order Screen")
    }

    Scaffold(
        topBar = { PlaceOrderTopBarPlain(viewModel, labels) },
        bottomBar = { PlaceOrderBottomBar(takeOrder, shopInfo, activity, viewModel1, goHome, viewModel) },
        containerColor = Color.White,
        content = {
            PlaceOrderScaffoldContent(shopInfo,
                activity,viewModel,title,selectedOffer,

                orderId,category,packageTitle,featuredTitle,labels)
        }
    )

}
