/*
 * Builds receipt screens for a completed recharge or offer subscription, and draws each receipt
 * line. RechargeOfferScreen and SubscribeOfferScreen each assemble a list of OfferSubscribed
 * label/value rows. The labels come by key from LocalizedLabels and the values from the
 * BillPaymentViewModel. Each screen then passes that list to a receipt content composable inside a
 * RenderDialogHost and AppScaffold. OfferSubscribedItem draws one such row with an optional icon
 * and a divider. Both screens share a remembered reviewRequested flag between the dialog host's
 * click action, the receipt content and a LaunchedEffect, so that when the flag turns true an
 * in-app review may be requested, and a rating click loads ads.
 */
package app.receipt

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
import androidx.compose.material3.Divider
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.actions3.SubscribeClickAction
import app.family.actions.SubscribeClickHandler
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.analytics4.StartupHelper
import app.billpay.ui.BillPaymentViewModel
import com.telmetec.R
import app.ui.common.ComposeUtils.defaultText
import app.config2.LoadingIndicator
import spacing.VerticalSpacer as Spacing
import app.screens2.ComposeScreens
import app.forms.TextComposables
import java.util.Locale
import app.language.LocalizedLabels
import app.offer.ui.OfferSubscribed
import app.remote2.AppSession
import theme.DividerColor
import theme.PrimaryTextColor
import app.util4.RenderDialogHost
import androidx.compose.runtime.currentComposer
import billing.Item
import widgets.sdp

/**
 * Shows the receipt for a recharge or subscribe-offer payment, using values held in the view
 * model's paymentRetryHelper. The whole screen is rendered only while isAutoRenewFlow emits true.
 */
@Composable
fun RechargeOfferScreen(
    rechargeOfferScreenViewModel: BillPaymentViewModel
) {
    // Assigned exactly once in one of the two branches below, which is why it can be a val
    // declared without an initializer.
    val receiptDetails: List<OfferSubscribed>
    val lblLocalizedLabel = ComposeScreens.lazyInject<LocalizedLabels>()
    val coroutineScope = rememberCoroutineScope()
    // The same MutableState object is given to the click handler, to ReceiptContent and to the
    // review LaunchedEffect. The effect sees a change because all of them hold this one instance.
    var reviewRequested = remember { mutableStateOf(false) }
    val msisdn = rechargeOfferScreenViewModel.selectedProductId

    // Only the subscribeOffer payment type gets a bundle name row, so that receipt has six rows
    // and any other type has five. Missing helper values become empty strings rather than nulls.
    if (rechargeOfferScreenViewModel.paymentType == "subscribeOffer") {
        receiptDetails =
            listOf(
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_transaction_id"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.transactionID
                        ?: ""
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_bundle_name"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.productName
                        ?: ""
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_number"),
                    second = msisdn,
                    icon = if (rechargeOfferScreenViewModel.isProductSelected()) {
                    // The star icon appears only when a product is selected and the shown number
                    // differs from AppSession.secondaryMsisdn. Otherwise the row gets a null icon,
                    // and OfferSubscribedItem draws no image.
                    if(msisdn !=  AppSession.secondaryMsisdn)R.drawable.subscribe_star else null
                } else {
                    null
                }),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_payment_mode"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.paymentMode ?: "",
                    icon = AppUtils.getPaymentIcon(
                        rechargeOfferScreenViewModel.titleState.collectAsState().value
                    )
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_date"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.date ?: ""
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_time"),
                    second = (rechargeOfferScreenViewModel.paymentRetryHelper.time)?.uppercase(
                        Locale.ROOT
                    ) ?: ""
                ),
            )
    } else {
        // Same rows as the branch above minus the bundle name. The time is still uppercased with
        // Locale.ROOT, so "10:30 pm" shows as "10:30 PM".
        receiptDetails =
            listOf(
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_transaction_id"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.transactionID
                        ?: ""
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_number"),
                    second = msisdn,
                    icon = if (rechargeOfferScreenViewModel.isProductSelected()) {
                        if(msisdn !=AppSession.secondaryMsisdn)R.drawable.subscribe_star else null
                    } else {
                        null
                    }),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_payment_mode"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.paymentMode ?: "",
                    icon = AppUtils.getPaymentIcon(
                        rechargeOfferScreenViewModel.titleState.collectAsState().value
                    )
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_date"),
                    second = rechargeOfferScreenViewModel.paymentRetryHelper.date ?: ""
                ),
                OfferSubscribed(
                    lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_time"),
                    second = (rechargeOfferScreenViewModel.paymentRetryHelper.time)?.uppercase(
                        Locale.ROOT
                    ) ?: ""
                ),
            )
    }

    // A remembered Picture is kept across recompositions and handed to ReceiptContent with the
    // other receipt inputs.
    val picture = remember { Picture() }
    val context = LocalContext.current

    // Reading the flow through collectAsState recomposes this screen whenever isAutoRenewFlow
    // changes. While it is false, nothing is emitted, and the review effect below is not active
    // either.
    if (rechargeOfferScreenViewModel.isAutoRenewFlow.collectAsState().value) {
        // The dialog host's action builds a fresh SubscribeClickHandler with the shared
        // reviewRequested flag each time it is dispatched.
        RenderDialogHost(dispatchAction = { SubscribeClickHandler(rechargeOfferScreenViewModel, reviewRequested, 5).invoke() }) {
            AppScaffold(
                title = stringResource(id = R.string.add_recharge_screen_title),
                content = {
                    ReceiptContent(
                        rechargeOfferScreenViewModel,
                        picture,
                        lblLocalizedLabel,
                        receiptDetails,
                        context,
                        msisdn,
                        reviewRequested,
                        0
                    )(currentComposer, 0)
                }
            )
        }
        // Writes the shared ComposeUtils defaultText on every composition of this branch, not just
        // the first.
        defaultText = "recharge"
        // Keyed on the flag's value, so the effect restarts each time it flips. A review is
        // requested only when it is true, "rechargeSuccess" is pending in StartupHelper, and
        // StartupHelper is enabled. The cast to Activity throws if the composition's context is
        // not an Activity.
        LaunchedEffect(reviewRequested.value) {
            if (reviewRequested.value && StartupHelper.pendingItems.contains("rechargeSuccess") && StartupHelper.enabled) {
                AppUtils.requestInAppReview(
                    context as Activity,
                    "InApp Review Rating Dialog for Recharge",
                    onRatingClick = {
                        rechargeOfferScreenViewModel.loadAds(coroutineScope, true)
                    }
                )
            }
        }
    }
}

/**
 * Draws one receipt row: the label on the left, and on the right an optional icon, a loading
 * indicator and the value. A divider follows every row except the last.
 */
@Composable
fun OfferSubscribedItem(offerSubScribed: OfferSubscribed, isLastItem: Boolean) {
    Column(
        Modifier, horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextComposables.AppText(
                text = offerSubScribed.first,
                style = MaterialTheme.typography.bodyMedium,
                color = PrimaryTextColor
            )
            Row(
                Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both null and 0 mean no icon. SubscribeOfferScreen uses 0 for unknown card
                // types, and 0 is not a valid resource id for painterResource.
                if (offerSubScribed.icon != null && offerSubScribed.icon != 0) {
                    Image(
                        painter = painterResource(id = offerSubScribed.icon!!),
                        contentDescription = null,
                        modifier = Modifier
                            .width(15.sdp)
                            .height(13.sdp)
                    )
                }
                LoadingIndicator(3)
                // Forcing left-to-right keeps values such as numbers, ids and times in their
                // written order even when the surrounding layout is right-to-left.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    TextComposables.AppText(
                        text = offerSubScribed.second,
                    )
                }
            }
        }
        Spacing(height = 10)
        // The caller must pass true for the final row, or a trailing divider is drawn under the
        // receipt.
        if (isLastItem.not()) {
            Divider(
                Modifier
                    .height(0.3.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.sdp),
                color = DividerColor.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Shows the receipt for a subscribed offer, with every value read from view model StateFlows. The
 * content is rendered only while isWalletEnabledFlow emits true. The review effect stays active
 * either way.
 */
@Composable
fun SubscribeOfferScreen(
    subscribeOfferScreenViewModel: BillPaymentViewModel
) {
    val picture = remember { Picture() }
    var reviewRequested = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The context is cast to Activity on every composition because both SubscribeClickAction and
    // the review request need an Activity. A non-Activity context makes this throw.
    val activity = context as Activity
    val subtitleState by subscribeOfferScreenViewModel.subtitleState.collectAsState()
    val lblLocalizedLabel = ComposeScreens.lazyInject<LocalizedLabels>()

    val step2Item by subscribeOfferScreenViewModel.billDetailsSource.collectAsState()
    val item = subscribeOfferScreenViewModel.findOfferSubscribe()
    val msisdn by subscribeOfferScreenViewModel.msisdnFlow.collectAsState()
    val hintState by subscribeOfferScreenViewModel.hintState.collectAsState()
    // Each collectAsState here subscribes during composition. Any change in hintState,
    // billDetailsSource, msisdn or the other flows rebuilds this list.
    val receiptDetails = listOf(
        OfferSubscribed(
            lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_transaction_id"),
            second = hintState
        ),
        OfferSubscribed(
            lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_bundle_name"),
            second = (step2Item as Item?)?.name.orEmpty()
        ),
        OfferSubscribed(
            lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_number"),
            second = msisdn,
            icon = if (subscribeOfferScreenViewModel.isCardSaved()) {
                // The star icon is shown only when a card is saved and the number is not
                // AppSession.secondaryMsisdn.
                if(msisdn !=  AppSession.secondaryMsisdn)R.drawable.subscribe_star else null
            } else {
                null
            }),
        OfferSubscribed(
            lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_payment_mode"),
            second = subscribeOfferScreenViewModel.paymentMethodState.collectAsState().value,
            icon = when{
                // The card logo is chosen from subtitleState regardless of case, so "visa" or
                // "VISA" gives the Visa logo. Any other value, such as "Amex", yields 0, which
                // OfferSubscribedItem skips.
                subtitleState.equals("Visa", ignoreCase = true)-> R.drawable.visa_blue_yellow_logo
                subtitleState.equals("MASTERCARD", ignoreCase = true)-> R.drawable.master_card_logo
                else -> {0}
            }
        ),
        OfferSubscribed(
            lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_date"),
            second = subscribeOfferScreenViewModel.nameState.collectAsState()
                .value
        ),
        OfferSubscribed(
            lblLocalizedLabel.value.getLabel("COMMON_SCREEN_lbl_time"),
            second = subscribeOfferScreenViewModel.labelState.collectAsState()
                .value.uppercase()
        ),
    )

    val isEnable by subscribeOfferScreenViewModel.isWalletEnabledFlow.collectAsState()

    if (isEnable) {
        // Keyed on Unit, so the screen view is tracked once per entry into this branch. If
        // isEnable goes false and then true again, it is tracked a second time.
        LaunchedEffect(Unit) {
            AnalyticsTracker.instance.trackScreenView("Recharge Screen")
        }
        // The item found by findOfferSubscribe is passed to both the click action and
        // ReceiptScreenContent, so both act on the same offer.
        RenderDialogHost(
            dispatchAction = {
                SubscribeClickAction(
                    item,
                    activity,
                    subscribeOfferScreenViewModel,
                    reviewRequested,
                    1
                ).invoke()
            }
        ) {
            AppScaffold(
                title = stringResource(id = R.string.add_recharge_screen_title),
                content = {
                    ReceiptScreenContent(
                        item,
                        activity,
                        subscribeOfferScreenViewModel,
                        picture,
                        lblLocalizedLabel,
                        receiptDetails,
                        step2Item as Item?,
                        msisdn,
                        reviewRequested,
                        0
                    )(currentComposer, 0)
                }
            )
        }
    }
    // Sits outside the isEnable check, so it reacts to the flag even while the receipt is hidden.
    // It requests a review only when "subscribeOfferSuccess" is pending and StartupHelper.enabled
    // is true. A rating click calls loadAds with false, where the recharge screen passes true.
    LaunchedEffect(reviewRequested.value) {
        if (reviewRequested.value && StartupHelper.pendingItems.contains("subscribeOfferSuccess") && StartupHelper.enabled == true ) {
            AppUtils.requestInAppReview(
                activity,
                "InApp Review Rating Dialog for Subscribe Offer",
                onRatingClick = {
                    subscribeOfferScreenViewModel.loadAds(coroutineScope, false)
                }
            )
        }
    }
}
