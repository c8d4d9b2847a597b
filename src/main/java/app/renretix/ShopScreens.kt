/*
 * Shows the shop flow's cart confirmation sheets and its payment receipt. Three screens each open
 * a white, rectangular modal bottom sheet for a Bridavex SIM, read the selected offer in a
 * different shape, work out the amount, and hand labels, callbacks and a coroutine scope to a
 * content composable. PayBillScreen reads the checkout view model's gateway state and builds five
 * label and value rows for the receipt. OfferSubscribedCard draws one such row. All visible text
 * comes from localized labels looked up by key.
 */
package app.renretix

import android.graphics.Picture

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ixsavex.response.AddOnInnerResponseItem
import ixsavex.response.OfferInnerResponseItem

import com.telmetec.R

import app.offer.ui.OfferSubscribed

import app.screens2.ComposeScreens

import app.config2.HorizontalSpacer
import app.config2.VerticalSpacer

import app.sync.CheckoutViewModel

import app.theme.AppColors

import app.language.LocalizedLabels

import ry.PtclOffer

import app.remote2.AppConstants

import app.forms.CustomText

import app.util4.AppHelpers
import app.util4.AppHelpers2

import app.checkout.model.BlazePurchaseData
import app.checkout.model.PtclConnectionSelectedOffer

import app.analytics4.AnalyticsTracker
import appstate.AppUtils

/**
 * Shows the added-to-cart sheet for a purchase that may hold both an offer and an add-on, with the
 * amount due as the sum of their two prices.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopCartScreen(
    isBridavexSIM: Boolean,
    onContinueShopping: (Boolean) -> Unit,
    onViewCart: (Boolean) -> Unit,
    continueShopping: () -> Unit,
    ptclSelectedOffer: BlazePurchaseData
) {
    // This scope is cancelled when the screen leaves composition, so coroutines that
    // PackageSummaryLambda starts in it end with the screen.
    val scope = rememberCoroutineScope()
    // Labels are read from localizedLabels.value on each recomposition, so a change to the label
    // set updates the text.
    val localizedLabels = ComposeScreens.localizedLabel(LocalizedLabels::class.java)
    val txtViewCart = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_btn_view_cart"
    )
    val txtContinueShopping = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_btn_continue_shopping"
    )
    val txtPackageAddedToCart = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_added_to_cart"
    )
    val txtAmountToBePaid = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_amount_tobe_paid"
    )
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Missing or non-numeric prices count as zero
    val offerPrice =
        (ptclSelectedOffer.ptclSelectedOffer as OfferInnerResponseItem?)?.price?.toDoubleOrNull() ?: 0.0
    // The as cast needs the stored add-on to be null or an AddOnInnerResponseItem; any other type
    // throws before the price is read.
    val addOnPrice =
        (ptclSelectedOffer.ptclSelectedAddOn as AddOnInnerResponseItem?)?.price?.toDoubleOrNull() ?: 0.0
    // Stays a Double, for example an offer of "1500" and an add-on of "250.5" give 1750.5, and an
    // add-on of "n/a" gives 1500.0.
    val totalAmount = offerPrice + addOnPrice

    // The sheet is only composed for a Bridavex SIM; otherwise this screen draws nothing.
    if (isBridavexSIM)
        // Dismissing by tapping outside or swiping down calls onContinueShopping with false;
        // dragHandle null draws no handle, and only this variant adds scaled top padding.
        ModalBottomSheet(
            onDismissRequest = { onContinueShopping(false) },
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(top = AppHelpers.scaledDp(20)),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
            dragHandle = null
        ) {
            PackageSummaryLambda(
                txtPackageAddedToCart,
                ptclSelectedOffer,
                txtContinueShopping,
                scope,
                onViewCart,
                txtViewCart,
                continueShopping,
                txtAmountToBePaid,
                totalAmount
            )
        }

}


/**
 * Shows the added-to-cart sheet for a single connection offer and passes a whole-number amount to
 * PackageSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopConnectionScreen(
    isBridavexSIM: Boolean,
    onContinueShopping: (Boolean) -> Unit,
    onViewCart: (Boolean) -> Unit,
    continueShopping: () -> Unit,
    ptclSelectedOffer: PtclOffer?
) {
    val scope = rememberCoroutineScope()
    val localizedLabels = ComposeScreens.localizedLabel(LocalizedLabels::class.java)
    val txtViewCart = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_btn_view_cart"
    )
    val txtContinueShopping = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_btn_continue_shopping"
    )
    val txtPackageAddedToCart = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_added_to_cart"
    )
    val txtAmountToBePaid = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_amount_tobe_paid"
    )
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Offer price, falling back to the amount in the offer's attributes
    val offerItem = ptclSelectedOffer as OfferInnerResponseItem?
    val amount = offerItem?.price?.toDoubleOrNull()?.toInt() ?: offerItem?.offerAttributes?.amount?.toInt() ?: 0

    // The sheet is only composed for a Bridavex SIM; otherwise this screen draws nothing.
    if (isBridavexSIM)
        // Here the sheet has no top padding, unlike ShopCartScreen.
        ModalBottomSheet(
            onDismissRequest = { onContinueShopping(false) },
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
            dragHandle = null
        ) {
            // amount is an Int. A price of "999.99" truncates to 999. A null or non-numeric price
            // falls back to offerAttributes.amount, also truncated. If neither is present, the
            // amount is 0.
            PackageSheetContent(
                txtPackageAddedToCart,
                ptclSelectedOffer,
                txtContinueShopping,
                scope,
                onViewCart,
                txtViewCart,
                continueShopping,
                localizedLabels,
                txtAmountToBePaid,
                amount
            )
        }

}


/**
 * Shows the payment receipt only while the gateway response reports success, and otherwise draws
 * nothing.
 */
@Composable
fun PayBillScreen(
    checkoutViewModel: CheckoutViewModel,
){
    // collectAsState recomposes the screen on each new gateway response; despite its name,
    // ptclSelectedOffer holds that response and not an offer.
    val ptclSelectedOffer = checkoutViewModel.paymentGateWayResponse.collectAsState().value
    val paymentGateWayData = checkoutViewModel.paymentGateWayData.collectAsState().value
    // remember keeps the same Picture across recompositions and hands it to the receipt content.
    val picture = remember { Picture() }
    val context = LocalContext.current
    val localizedLabels = ComposeScreens.localizedLabel(LocalizedLabels::class.java)
    val isBridavexSIM = AppUtils.isBridavexPrepaid()
    val requestType = paymentGateWayData.requestType
    val txtTransactionId =
        localizedLabels.value.getLabel("COMMON_SCREEN_lbl_transaction_id")
    val txtNumber =
        localizedLabels.value.getLabel("COMMON_SCREEN_lbl_number")
    val txtPaymentMode =
        localizedLabels.value.getLabel("COMMON_SCREEN_lbl_payment_mode")
    val txtDate =
        localizedLabels.value.getLabel("COMMON_SCREEN_lbl_date")
    val txtTime =
        localizedLabels.value.getLabel("COMMON_SCREEN_lbl_time")

    // The star appears beside the number only when the view model allows it and requestType is not
    // AppConstants.DEFAULT_NUMBER; otherwise the icon is null.
    val numberIcon =
        if (checkoutViewModel.showSubscribeStar() && requestType != AppConstants.DEFAULT_NUMBER) R.drawable.subscribe_star
        else null
    // Card types match without regard to case, so "visa" and "VISA" both give the Visa logo and
    // "Mastercard" gives the MasterCard logo.
    val cardType = ptclSelectedOffer.cardType
    // 0 means no card logo
    val paymentModeIcon = if (cardType.equals("Visa", true)) R.drawable.visa_blue_yellow_logo
    else if (cardType.equals("MASTERCARD", true)) R.drawable.master_card_logo
    else 0
    // The receipt rows come in a fixed order: transaction id, number, payment mode, date, time,
    // and each pairs a label with a value and an optional icon.
    val listParams = listOf(
        OfferSubscribed(txtTransactionId, ptclSelectedOffer.transactionId, null),
        OfferSubscribed(txtNumber, requestType, numberIcon),
        OfferSubscribed(txtPaymentMode, ptclSelectedOffer.paymentMode, paymentModeIcon),
        OfferSubscribed(txtDate, ptclSelectedOffer.date, null),
        OfferSubscribed(txtTime, ptclSelectedOffer.time, null)
    )

    if( ptclSelectedOffer.isSuccess){
        // Keyed on Unit, the screen view is logged once each time the success branch enters
        // composition, and again if isSuccess turns false and then true.
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackScreenView("Pay Bill Screen")
        }
        // Resume events from the screen's context are passed to checkoutViewModel.onContextResume.
        AppHelpers2.ScreenWithViewModel(
            onContextResume = {
                checkoutViewModel.onContextResume()
            },
        ) {
            PaymentReceiptContent(
                checkoutViewModel,
                picture,
                requestType,
                isBridavexSIM,
                localizedLabels,
                listParams,
                context
            )
        }
    }
}


/**
 * Draws one receipt row: the title on the left, and on the right an optional icon followed by the
 * value.
 */
@Composable
fun OfferSubscribedCard(
    offerSubScribed: OfferSubscribed, isBridavexSIM: Boolean
) {
    // openUrl holds the row's icon resource id, not a link.
    val openUrl = offerSubScribed.icon
    Column {
        Row (
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppHelpers.scaledDp(20)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            CustomText(
                text = offerSubScribed.title,
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.TextPrimary
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both null and 0 mean no icon, which covers the star's null and the card logo's 0
                // set in PayBillScreen.
                if (openUrl != null && openUrl != 0) {
                    Image(
                        painter = painterResource(openUrl),
                        contentDescription = null,
                        modifier = Modifier.width(AppHelpers.scaledDp(15)).height(AppHelpers.scaledDp(13))
                    )
                }
                // The three-unit gap is drawn even when there is no icon, so values shift slightly
                // left of the edge padding either way.
                HorizontalSpacer(3)
                // The value is always laid out left to right
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // A null value shows as empty text, not as "null".
                    Text(text = offerSubScribed.value.orEmpty())
                }
            }
        }
        // This gap separates the row from the divider below it, or from the next row on a Bridavex
        // SIM.
        VerticalSpacer(height = 10)

        // The divider under each row is drawn only when not on a Bridavex SIM.
        if (!isBridavexSIM) {
            HorizontalDivider(
                modifier = Modifier.height(0.3.dp).fillMaxWidth().padding(horizontal = AppHelpers.scaledDp(20)),
                color = AppColors.Divider.copy(alpha = 0.5f)
            )
        }
    }

}


/**
 * Shows the added-to-cart sheet for a connection purchase with installation charges and an
 * optional add-on, and leaves the totals to PackageSheetContent2.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopCartDetailsScreen(
    isBridavexSIM: Boolean,
    onContinueShopping: (Boolean) -> Unit,
    onViewCart: (Boolean) -> Unit,
    continueShopping: () -> Unit,
    ptclSelectedOffer: PtclConnectionSelectedOffer
) {
    val scope = rememberCoroutineScope()
    val localizedLabels = ComposeScreens.localizedLabel(LocalizedLabels::class.java)
    val txtViewCart = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_btn_view_cart"
    )
    val txtContinueShopping = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_btn_continue_shopping"
    )
    val txtPackageAddedToCart = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_added_to_cart"
    )
    val txtAmountToBePaid = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_amount_tobe_paid"
    )
    // Unlike the other two sheets, this one also needs labels for installation charges and for the
    // add-on line.
    val txtInstallationCharges = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_installation_charges"
    )
    val txtlbl_add_on = localizedLabels.value.getLabel(
        "SHOP_CONNECTION_SCREEN_lbl_add_on"
    )
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val amount = ptclSelectedOffer.ptclSelectedOffer?.price?.toDoubleOrNull()?.toInt()
        ?: ptclSelectedOffer.ptclSelectedAddOn?.price?.toDoubleOrNull()?.toInt()
        ?: 0
    // installationCharges stays null when the purchase has no offer or the offer has no
    // attributes, and is passed on unchanged.
    val installationCharges = ptclSelectedOffer.ptclSelectedOffer?.offerAttributes?.amount

    // The sheet is only composed for a Bridavex SIM; otherwise this screen draws nothing.
    if (isBridavexSIM)
        ModalBottomSheet(
            onDismissRequest = { onContinueShopping(false) },
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
            dragHandle = null
        ) {
            // The whole purchase object is passed, so PackageSheetContent2 reads the offer and
            // add-on itself; the arguments are named so the several string labels cannot be
            // swapped by position.
            PackageSheetContent2(
                txtPackageAddedToCart,
                ptclSelectedOffer = ptclSelectedOffer,
                installationCharges = installationCharges,
                txtInstallationChargesObject = txtInstallationCharges,
                txtContinueShopping = txtContinueShopping,
                scope = scope,
                onViewCart = onViewCart,
                txtViewCart = txtViewCart,
                continueShopping = continueShopping,
                localizedLabels = localizedLabels,
                txtAddOn = txtlbl_add_on,
                txtAmountToBePaid = txtAmountToBePaid
            )
        }

}
