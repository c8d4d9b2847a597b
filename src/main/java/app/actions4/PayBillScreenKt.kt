/*
 * Builds the bill-payment success view from the view model's state flows and localized labels.
 * Five label/value rows (transaction id, number, payment mode, date, time) become
 * `OfferSubscribed` items and are rendered by `OfferSubscribedItem` inside a dialog host while
 * `isSuccessVisible` is true. Dismissing the dialog sets a local review flag and passes the
 * activity and the "recharge" interstitial to the view model. Once that flag is set, and
 * `StartupHelper` is enabled and still lists "payBillSuccess", an in-app review is requested, and
 * its callback triggers the pending API calls.
 */
package app.actions4

import android.app.Activity
import android.graphics.Picture
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ad.mob.dto.AdMobResponse
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.analytics4.StartupHelper
import app.billpayment.BillPaymentViewModel
import app.di.lazyInject
import app.util4.AppHelpers.sdpToDp
import app.util4.RenderDialogHost
import app.theme.ColorTokens
import app.language.LocalizedLabels
import app.offer.ui.OfferSubscribed
import app.offer.ui.OfferSubscribedContent
import app.ui.common.ComposeUtils
import app.ui.common.FavoritesActions
import spacing.HorizontalSpace
import spacing.VerticalSpace
import app.forms.TextComposables
import com.telmetec.R

@Composable
fun PayBillScreen(payBillViewModel: BillPaymentViewModel) {
    // Only the dialog's `dispatchAction` sets this flag, and `remember` keeps it across
    // recompositions so the review gate below stays open after dismissal.
    val shouldShowReviewCard = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The nullable cast lets a missing ads config yield a null interstitial instead of failing;
    // the first ad whose `screenName` is "recharge" supplies it.
    val adMobResponse = payBillViewModel.resourceProvider.adsConfig as AdMobResponse?
    val payAd = adMobResponse?.ads?.firstOrNull { it?.screenName == "recharge" }
    val interstitialAd = payAd?.interstitial
    val cardBrand by payBillViewModel.selectedCardBrand.collectAsState()
    val successPic = remember { Picture() }
    // The host context must be an `Activity`; any other context throws `ClassCastException` here.
    val context = LocalContext.current as Activity
    val labels by lazyInject<LocalizedLabels>()
    val isBridavex = AppUtils.isBridavexNetwork()
    val number by payBillViewModel.mobileNumberState.collectAsState()
    val recharge = OfferSubscribed(
        labels.getLabel("COMMON_SCREEN_lbl_transaction_id"),
        payBillViewModel.transactionId.collectAsState().value,
        null
    )
    // The star icon appears only when the view model reports a linked card and the number differs
    // from `FavoritesActions.placeholderNumber`; otherwise the icon is null and no image is drawn.
    val mobileNumber = OfferSubscribed(
        labels.getLabel("COMMON_SCREEN_lbl_number"),
        number,
        if (payBillViewModel.hasMobileLinkedCard() && number != FavoritesActions.placeholderNumber)
            R.drawable.subscribe_star
        else
            null
    )

    val paymentMode = OfferSubscribed(
        labels.getLabel("COMMON_SCREEN_lbl_payment_mode"),
        payBillViewModel.selectedPaymentMode.collectAsState().value,
        when {
            // Matching ignores case, so "visa" and "VISA" both pick the Visa logo; any other brand
            // falls through to 0, which `OfferSubscribedItem` treats like null.
            cardBrand.equals("Visa", true) -> R.drawable.visa_blue_yellow_logo
            cardBrand.equals("MASTERCARD", true) -> R.drawable.master_card_logo
            else -> 0
        }
    )

    val validity = OfferSubscribed(
        labels.getLabel("COMMON_SCREEN_lbl_date"),
        payBillViewModel.billPaymentDate.collectAsState().value,
        null
    )
    // The time text is uppercased for display, e.g. "10:30 am" becomes "10:30 AM".
    val fee = OfferSubscribed(
        labels.getLabel("COMMON_SCREEN_lbl_time"),
        payBillViewModel.billPaymentTime.collectAsState().value.uppercase(),
        null
    )

    // List order is display order, and the last entry (time) is drawn without a divider.
    val value = listOf(recharge, mobileNumber, paymentMode, validity, fee)

    if (payBillViewModel.isSuccessVisible.value) {
        // Keyed on `Unit`, so tracking runs once each time this branch enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            AnalyticsTracker.instance.trackScreenView("Pay Bill Screen")
        }
        RenderDialogHost(
            dispatchAction = {
                shouldShowReviewCard.value = true
                payBillViewModel.invisSuccess(context, interstitialAd)
            },
            content = {
                Column(modifier = Modifier.fillMaxWidth(1f)) {
                    value.forEachIndexed { index, item ->
                        OfferSubscribedItem(item, index == value.lastIndex)
                    }
                }
            })
        // This assignment repeats on every recomposition while the success dialog is visible.
        ComposeUtils.defaultText = "payBill"
    }
    if (shouldShowReviewCard.value && StartupHelper.pendingItems.contains(
            "payBillSuccess"
        ) && StartupHelper.enabled
    )
        // The request runs from composition, so it is issued on each recomposition in which all
        // three conditions hold.
        AppUtils.requestInAppReview(
            context, "InApp Review Rating Dialog for Bill Payment"
        ) {
            // Pending API calls run in the screen's coroutine scope, so they are cancelled if
            // `PayBillScreen` leaves composition.
            payBillViewModel.callPendingAPIs(coroutineScope)
        }
}

@Composable
fun OfferSubscribedItem(offerSubScribed: OfferSubscribed, lastItem: Boolean, showVat: Boolean = false, showBottomCurve: Boolean = false) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val icon = offerSubScribed.icon
        // `SpaceBetween` pushes the label to the start and the icon-plus-value group to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = sdpToDp(20)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComposables.Text(
                text = offerSubScribed.first,
                style = MaterialTheme.typography.bodyMedium,
                color = ColorTokens.topSectionSubContent
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both null and 0 mean "no icon", which covers the payment mode's fallback value.
                if (icon != null && icon != 0) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier
                            .width(if (icon == R.drawable.ixrorix_for_wallet) sdpToDp(28) else sdpToDp(15))
                            .height(if (icon == R.drawable.ixrorix_for_wallet) sdpToDp(26) else sdpToDp(13))
                    )
                }

                // This spacer is drawn even when no icon precedes it.
                HorizontalSpace(3)
                // Forces left-to-right layout for the value content even when the surrounding
                // layout is right-to-left.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    OfferSubscribedContent(offerSubScribed, showVat, showBottomCurve)
                }
            }
        }

        VerticalSpace(height = 10)

        // Divider below every item except the last one
        if (!lastItem)
            // A 0.3 dp hairline at half alpha, inset to match the row's horizontal padding.
            HorizontalDivider(
                modifier = Modifier
                    .height(0.3.dp)
                    .fillMaxWidth(1f)
                    .padding(horizontal = sdpToDp(20)),
                color = ColorTokens.divider.copy(alpha = 0.5f)
            )
    }
}
