/*
 * Reads the offer held in the view model's billDetailsSource and turns it into a button label,
 * analytics parameters, a price string and a text colour. All of these are handed to
 * SubscribeButtonContent inside TextComposables.Wrap. Every read goes through collectAsState, so
 * the composable recomposes when the offer, the selected payment method or the wallet flag
 * changes. Two LaunchedEffects report the chosen bundle and the screen view to AnalyticsTracker,
 * once per distinct id and name pair.
 */
package app.payment.checkout

import ixsavex.response.OfferInnerResponseItem
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.billpay.ui.PaymentViewModel
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.theme.ColorTokens

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
public fun BundleSubscribeButton(
    translations: LocalizedLabels,
    viewModel: PaymentViewModel,
    buttonText: String,
    isRaldeTia: Boolean
) {
    val uiState = viewModel.billDetailsSource
    val stateValue = uiState.collectAsState().value
    // The offer's flags are consulted only when isRaldeTia is true. A manageFlag of "1" takes
    // precedence over an optOutFlag of "1". Any other value, or a null offer, falls back to the
    // plain subscribe label.
    val subscribeBtnLabel = if (isRaldeTia) {
        val mangeFag = (stateValue as OfferInnerResponseItem?)?.attributes?.manageFlag
        if (mangeFag == "1") {
            translations.getLabel("U_FAMILY_SCREEN_lbl_manage_subscription")
        } else {
            val optOutFlag = (stateValue as OfferInnerResponseItem?)?.attributes?.optOutFlag
            if (optOutFlag == "1") {
                translations.getLabel("U_FAMILY_SCREEN_lbl_update_optout_lbl")
            } else {
                translations.getLabel("COMMON_SCREEN_btn_subscribe")
            }
        }
    } else {
        translations.getLabel("COMMON_SCREEN_btn_subscribe")
    }
    // A null offer or a null service makes the nullable equals return false, so only a service
    // matching "ixvezo" in any letter case sets this.
    val isIxvezoService = (uiState.collectAsState().value as OfferInnerResponseItem?)?.service.equals("ixvezo", ignoreCase = true)
    // The "-" placeholders guarantee that both analytics keys are always present, even with no
    // offer loaded.
    val bundleDisplayName = (uiState.collectAsState().value as OfferInnerResponseItem?)?.attributes?.bundleName ?: "-"
    val bundleId = (uiState.collectAsState().value as OfferInnerResponseItem?)?.id ?: "-"
    val params = HashMap<String, String>()
    params["bundle_name"] = bundleDisplayName
    params["bundle_id"] = bundleId
    // Keyed on name and id, so the event is sent on first composition and again only when either
    // value changes, not on every recomposition.
    LaunchedEffect(bundleDisplayName, bundleId) {
        AnalyticsTracker.trackEvent("bundle_selected", params)
    }

    val offerId = (uiState.collectAsState().value as OfferInnerResponseItem?)?.id
    val bundleName = (uiState.collectAsState().value as OfferInnerResponseItem?)?.attributes?.bundleName
    LaunchedEffect(offerId, bundleName) {
        // A non-blank id or name is enough. For example, id "42" with a null name gives
        // "Offer/Bundle Subscribe Screen 42_". The MYOB name is used only when both are null or
        // blank.
        if (!offerId.isNullOrBlank() || !bundleName.isNullOrBlank()) {
            AnalyticsTracker.trackScreenView("Offer/Bundle Subscribe Screen ${offerId ?: ""}_${bundleName ?: ""}")
        } else {
            AnalyticsTracker.trackScreenView("Offer/Bundle Subscribe Screen MYOB")
        }
    }
    val useBalanceLabel = translations.getLabel("COMMON_SCREEN_lbl_load_price")
    val selectedpaymentMethodLabel = translations.getLabel("COMMON_SCREEN_lbl_balance_price")
    val selectedPaymentMethod = viewModel.paymentMethodState.collectAsState().value
    val isWalletEnabled = viewModel.isWalletEnabledFlow.collectAsState().value
    val isBalanceMethod = selectedPaymentMethod == "UseBalance"
    val offerName = (uiState.collectAsState().value as OfferInnerResponseItem?)?.name
    // The "0" default survives only when no offer is loaded, because any non-null offer overwrites
    // the price in one of the branches below.
    var bundlePrice = (uiState.collectAsState().value as OfferInnerResponseItem?)?.attributes?.price ?: "0"
    // On the balance method, the price label from getPriceLabel is replaced by calculateTotalPrice
    // over that label and the addons whenever the addon list is non-null. Every other method uses
    // getItemLabel.
    if (selectedPaymentMethod == "UseBalance") {
        val itemData = uiState.collectAsState().value
        if (itemData != null) {
            bundlePrice = AppUtils.getPriceLabel(itemData)
            val addonList = (uiState.collectAsState().value as OfferInnerResponseItem?)?.addons
            if (addonList != null) {
                bundlePrice = AppUtils.calculateTotalPrice(AppUtils.getPriceLabel(itemData), addonList)
            }
        }
    } else {
        val itemData = uiState.collectAsState().value
        if (itemData != null) {
            bundlePrice = AppUtils.getItemLabel(itemData)
        }
    }
    val bundleTitle = (uiState.collectAsState().value as OfferInnerResponseItem?)?.attributes?.title ?: ""
    val providerName = (uiState.collectAsState().value as OfferInnerResponseItem?)?.attributes?.providerName ?: ""
    val context = androidx.compose.ui.platform.LocalContext.current
    val primaryTextColor = ColorTokens.primaryText
    // material3's rememberTooltipState() at its defaults (hidden, not persistent, the shared tooltip mutex), as R8
    // had inlined it: fc_2.a / c0_2.a = BasicTooltipDefaults.GlobalMutatorMutex, lc_2 = TooltipStateImpl.
    val iconSource = androidx.compose.material3.rememberTooltipState()
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    // Text colour falls back to the disabled token while the wallet is unavailable
    val buttonColor = if (isWalletEnabled) primaryTextColor else ColorTokens.disabled
    // The tooltip state and coroutine scope are remembered here and passed down, so they persist
    // across recompositions of the content.
    TextComposables.Wrap(
        composable = {
            SubscribeButtonContent(
                offerName = offerName,
                bundlePrice = bundlePrice,
                bundleTitle = bundleTitle,
                providerName = providerName,
                translations = translations,
                isRaldeTia = isRaldeTia,
                offer = stateValue,
                selectedPaymentMethod = selectedPaymentMethod,
                viewModel = viewModel,
                context = context,
                isIxvezoService = isIxvezoService,
                buttonText = buttonText,
                buttonColor = buttonColor,
                primaryTextColor = primaryTextColor,
                isBalanceMethod = isBalanceMethod,
                selectedpaymentMethodLabel = selectedpaymentMethodLabel,
                useBalanceLabel = useBalanceLabel,
                iconSource = iconSource,
                coroutineScope = coroutineScope,
                subscribeBtnLabel = subscribeBtnLabel
            )
        }
    )
}
