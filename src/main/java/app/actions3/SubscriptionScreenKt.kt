/*
 * Builds the confirmation screens shown after a bundle purchase. Each screen turns view-model
 * state into a list of OfferSubscribed label/value rows, with missing values shown as empty
 * strings. The list is built again on every recomposition. While the view model's flag is set, the
 * screen logs analytics once per transaction id and hands the rows to a dialog host for display.
 * subscribedOfferCard draws a single row. A separate branch may ask for an in-app review, but only
 * when the rating state is true and the startup flags allow it.
 */
package app.actions3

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
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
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
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.ReceiptProductResponseListResponse
import ixsavex.response.RefreshCallback
import ixsavex.response.SubscribePackagesOffersResponse
import com.telmetec.R
import app.offers2.ItemComparator
import app.coverage2.ComposableLambdas
import app.offer.ui.OfferSubscribed
import app.offer.ui.OfferValueText
import app.otp3.DefaultValueProvider
import app.screens2.ComposeScreens
import spacing.HorizontalSpace
import spacing.VerticalSpace
import app.billpay.ui.PaymentViewModel
import app.theme.AppColors
import app.language.LocalizedLabels
import ry.Item
import app.cart.PaymentDataModel
import app.remote2.AppSession
import app.forms.AppText
import app.util4.RenderDialogHost
import app.util4.scaledDp
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.analytics4.StartupHelper

/**
 * Published as a static JVM field, so Java callers can reach this shared composable lambda without
 * a getter.
 */
@JvmField
val contentLambda: ComposableLambda = composableLambdaInstance(1821775485, false, ComposableLambdas(27))

@Composable
fun rechargeScreen(paymentViewModel: PaymentViewModel) {
    val isRating = remember { mutableStateOf(value = false) }
    val rememberCoroutineScope = rememberCoroutineScope()
    val rememberPicture = remember { Picture() }
    // The composition must be hosted directly in an Activity; any other Context makes this cast
    // throw during composition.
    val context = LocalContext.current as Activity
    // Collected only to subscribe this screen to the state; the value is not used
    paymentViewModel.uiState.collectAsState().value
    val localizedLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    // Read on every recomposition and used as a remember key below, so a new value rebuilds the
    // resolver handed to the dialog host.
    val findOfferSubscribe = paymentViewModel.findOfferSubscribe()
    val billDetailsSource = paymentViewModel.billDetailsSource.collectAsState().value as Item?
    val subscribedNumber = paymentViewModel.enteredNumberState.collectAsState().value
    // A null response leaves the transaction id, date and time rows empty and adds no receipt
    // rows.
    val transactionResponse = paymentViewModel.cardState.collectAsState().value as SubscribePackagesOffersResponse?
    val arrayListOf = arrayListOf(
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_transaction_id"), transactionResponse?.transactionId ?: "", null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_bundle_name"), (billDetailsSource as OfferInnerResponseItem?)?.name ?: "", null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_number"), subscribedNumber, if (paymentViewModel.isCardSaved() && !(subscribedNumber == AppSession.DEFAULT)) R.drawable.subscribe_star else null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_payment_mode"), localizedLabels.value.getLabel("COMMON_SCREEN_using_balance"), null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_date"), transactionResponse?.date ?: "", null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_time"), transactionResponse?.time ?: "", null)
    )
    // The receipt rows are added only when the list is non-null. A null list keeps the six base
    // rows. An empty list gives seven rows, because the product header is still added. Two receipt
    // items give nine rows.
    val receiptProductResponseList = transactionResponse?.receiptProductResponseList
    if (receiptProductResponseList != null) {
        // The items are ordered by ItemComparator before they are appended, so the rows follow the
        // comparator's order, not the server's order.
        receiptProductResponseList.sortedWith(ItemComparator(22)).let {
            arrayListOf.add(
                OfferSubscribed(
                    transactionResponse?.productName
                        ?: "",
                    "Rs.${transactionResponse?.productPrice ?: ""}",
                    null
                )
            )
            // Each price is shown as "Rs." plus the price. A null item or null price shows "Rs."
            // alone, and a null name shows an empty title.
            for (i in it) {
                arrayListOf.add(
                    OfferSubscribed(
                        (i as ReceiptProductResponseListResponse?)?.name ?: "",
                        "Rs." + (i?.price ?: ""),
                        null
                    )
                )
            }
        }
    }
    // The flag is compared with true, so a null value is treated like false and nothing below is
    // composed.
    if (paymentViewModel.isRefreshingFlow.collectAsState().value == true) {
        // Keyed on the transaction id, so recompositions with the same id do not log again. A new
        // id, or this branch leaving and re-entering composition, logs again.
        LaunchedEffect(transactionResponse?.transactionId) {
            AnalyticsTracker.logScreen("Recharge Screen")
            AnalyticsTracker.logPurchase(
                PaymentDataModel(
                    (billDetailsSource as OfferInnerResponseItem?)?.attributes?.accountName ?: (billDetailsSource as OfferInnerResponseItem?)?.id ?: "--",
                    (billDetailsSource as OfferInnerResponseItem?)?.price ?: "-",
                    (billDetailsSource as OfferInnerResponseItem?)?.id ?: "-",
                    "Balance",
                    transactionResponse?.transactionId ?: "-"
                )
            )
        }
        // The resolver is created again only when the offer, context or view model changes, so the
        // dialog host keeps the same instance across ordinary recompositions.
        val rememberStringResolver = remember(findOfferSubscribe, context, paymentViewModel) {
            StringResolver(findOfferSubscribe, context, paymentViewModel, 0)
        }
        RenderDialogHost(rememberStringResolver) {
            // The rows, the response, the number and the rating state are all passed to the dialog
            // content, which is the only place in this function that receives isRating.
            AddNumberClickHandler(findOfferSubscribe, context, paymentViewModel, rememberPicture, localizedLabels, arrayListOf, transactionResponse, subscribedNumber, isRating)
        }
    }
    if (isRating.value == true) {
        // The review is requested only when both startup conditions hold: "rechargeSuccess" is
        // still pending and the helper is enabled.
        if (StartupHelper.pendingItems.contains("rechargeSuccess") && StartupHelper.enabled) {
            AppUtils.requestInAppReview(context, "InApp Review Rating Dialog for Subscribe Offer",
                    remember(paymentViewModel, rememberCoroutineScope) {
                        ButtonColors(paymentViewModel, rememberCoroutineScope, 0)
                    }
                )
        }
    }
}

@Composable
fun subscribedOfferCard(offerSubScribed: OfferSubscribed, isLast: Boolean) {
    // Read once so the null and zero checks below and the painter use the same value.
    val icon = offerSubScribed.icon
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(20)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(text = offerSubScribed.title, style = MaterialTheme.typography.bodyMedium, color = AppColors.labelTextColor)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Zero is treated like a missing icon, because it is not a valid resource id for
                // painterResource.
                if (icon != null && icon != 0) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.width(scaledDp(15)).height(scaledDp(13))
                    )
                }
                // The 3-unit gap is added even when no icon is drawn.
                HorizontalSpace(3)
                // The value is always laid out left-to-right, also in RTL locales
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    OfferValueText(offerSubScribed)
                }
            }
        }
        VerticalSpace(height = 10)
        // The caller marks the final row, so no divider is drawn under the last entry.
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.height(0.3.dp).fillMaxWidth().padding(horizontal = scaledDp(20)),
                color = AppColors.dividerColor.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Works like rechargeScreen, but the rows come from selectedPlan and no receipt rows are ever
 * added, so the list always has exactly six rows.
 */
@Composable
fun subscriptionsScreen(
    paymentViewModel: PaymentViewModel
) {
    val isRating = remember { mutableStateOf(value = false) }
    val rememberCoroutineScope = rememberCoroutineScope()
    val rememberPicture = remember { Picture() }
    val localContext = LocalContext.current
    val localizedLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val billDetailsSource = paymentViewModel.billDetailsSource.collectAsState().value as Item?
    val subscribedNumber = paymentViewModel.enteredNumberState.collectAsState().value
    // A null plan leaves the transaction id, date and time rows empty.
    val selectedPlan = paymentViewModel.selectedPlan.collectAsState().value as RefreshCallback?
    val arrayListOf = arrayListOf(
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_transaction_id"), selectedPlan?.transactionId ?: "", null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_bundle_name"), (billDetailsSource as OfferInnerResponseItem?)?.name ?: "", null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_number"), subscribedNumber, if (paymentViewModel.isCardSaved() && !(subscribedNumber == AppSession.DEFAULT)) R.drawable.subscribe_star else null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_payment_mode"), localizedLabels.value.getLabel("COMMON_SCREEN_using_balance"), null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_date"), selectedPlan?.date ?: "", null),
        OfferSubscribed(localizedLabels.value.getLabel("COMMON_SCREEN_lbl_time"), selectedPlan?.time ?: "", null)
    )
    // This flow is read as a plain Boolean, with no null check, unlike the flag in rechargeScreen.
    if (paymentViewModel.isSubmitPendingFlow.collectAsState().value) {
        // Logs once per selected plan's transaction id, the same way as rechargeScreen but under a
        // different screen name.
        LaunchedEffect(selectedPlan?.transactionId) {
            AnalyticsTracker.logScreen("Subscriptions Screen")
            AnalyticsTracker.logPurchase(
                PaymentDataModel(
                    (billDetailsSource as OfferInnerResponseItem?)?.attributes?.accountName ?: (billDetailsSource as OfferInnerResponseItem?)?.id ?: "--",
                    (billDetailsSource as OfferInnerResponseItem?)?.price ?: "-",
                    (billDetailsSource as OfferInnerResponseItem?)?.id ?: "-",
                    "Balance",
                    selectedPlan?.transactionId ?: "-"
                )
            )
        }
        // This remember has no keys, so the provider is created once and kept for as long as this
        // branch stays in composition.
        val rememberDefaultValueProvider = remember { DefaultValueProvider(6) }
        RenderDialogHost(rememberDefaultValueProvider) {
            // Unlike rechargeScreen, the dialog content receives neither the number nor the rating
            // state.
            CollectorCallback(rememberPicture, localizedLabels, arrayListOf, selectedPlan, paymentViewModel)
        }
    }
    // The same review gate as rechargeScreen. Here the context is cast at the point of use, so the
    // cast runs only when a review is actually requested.
    if (isRating.value == true) {
        if (StartupHelper.pendingItems.contains("rechargeSuccess") && StartupHelper.enabled) {
            AppUtils.requestInAppReview(
                localContext as Activity,
                "InApp Review Rating Dialog for Subscribe Offer",
                remember(paymentViewModel, rememberCoroutineScope) {
                    // Built with the same inputs as in rechargeScreen, except for the last
                    // argument.
                    ButtonColors(paymentViewModel, rememberCoroutineScope, 1)
                }
            )
        }
    }
}
