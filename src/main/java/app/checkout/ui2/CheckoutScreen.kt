/*
 * Defines the checkout route name and the checkout summary screen. The screen reads the current
 * checkout state from the view model and shows it as a heading followed by four cards: monthly
 * package, package notice, billing details and payment details. Localization and the view model
 * both come from Koin, so this screen looks them up itself and the caller does not pass them in.
 * Collecting the state flow recomposes the screen whenever new checkout data is published, and
 * every card reads from that one value.
 */
package app.checkout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.checkout.common.CheckoutScaffoldBody
import app.checkout.common.PackageNotice
import app.checkout.summary.BillingDetails
import app.checkout.summary.CheckoutBottomBar
import app.checkout.summary.MonthlyPackageDetails
import app.localization.Localization
import app.navigation.Destinations
import app.payment.details.PaymentDetails
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.ui.components.SpacerHeight
import app.ui.components.VerticalSpacer
import components.AppText
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Evaluated once, when the file's top-level properties are initialized.
 */
val checkoutRoute: String = Destinations.checkout.routeName()

@Composable
internal fun CheckoutSummaryScreen() {
    val localization: Localization by inject(Localization::class.java)
    val checkoutViewModel: CheckoutViewModel = koinViewModel()
    // collectAsState on the state flow starts from its current value, so the first frame already
    // shows the state the view model holds.
    val checkoutData = checkoutViewModel.checkoutState.collectAsState().value
    val category = checkoutData.category
    val billingType = checkoutData.billingType
    // Area and address are joined with a line break, so area "North" and address "House 5" show as
    // two lines, "North" above "House 5".
    val installationAddressText = "${checkoutData.installationArea}\n${checkoutData.installationAddress}"
    val productName = checkoutData.productName
    val packagePrice = checkoutData.packagePrice
    val contactNumber = checkoutData.contactNumber
    val packageValidity = checkoutData.packageValidity
    val paymentMode = checkoutData.paymentMode

    Column {
        AppText(
            text = localization.getString("CHECKOUT_SCREEN_lbl_your_monthly_package"),
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Start
        )
        VerticalSpacer(height = 10)
        Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.packageCardColor)) {
            MonthlyPackageDetails(installationAddressText, productName, packagePrice, localization, contactNumber)
        }
        VerticalSpacer(height = 10)
        Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.noticeColor.copy(alpha = 0.1f))) {
            PackageNotice(localization)
        }
        VerticalSpacer(height = 27)
        Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.detailCardColor)) {
            BillingDetails(category, billingType, checkoutData, checkoutViewModel, localization)
        }
        SpacerHeight(11)
        Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.detailCardColor)) {
            PaymentDetails(packageValidity, localization, paymentMode)
        }
        SpacerHeight(10)
    }
}
