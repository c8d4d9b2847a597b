package app.auth2

import android.app.Activity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.analytics4.StartupHelper
import app.forms.MessageDialog
import app.subscription.SubscribeOfferViewModel
import app.theme.AppTheme
import app.theme.ThemeState.theme as themeFlow
import appstate.AppUtils
import localization.Localizer
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * My subscriptions (route subscriptions(selectedTab), NavScreensC 16): the first commit's
 * `ComposeHelpers.SubscribeOfferScreen`, moved whole out of the unbuilt `ComposeHelpers.kt` (which forwards here).
 * Mended at its one use each: the review config and dialog are StartupHelper's and AppUtils.requestInAppReview (as the
 * receipts' review), `MessagePopup` the built MessageDialog (same shape).
 */
@Composable
fun SubscribeOfferScreen(title: String) {
    val localizer = inject<Localizer>(Localizer::class.java)
    val viewmodel = koinViewModel<SubscribeOfferViewModel>()
    val offersRepository = viewmodel.offersRepository
    val errorMsg = viewmodel.messageState.value
    val offersListState = rememberLazyListState()
    val vasListState = rememberLazyListState()
    val isBridavex = themeFlow.collectAsState().value == AppTheme.BridavexTheme
    // The tab index is parsed from title only on first composition, and non-numeric text
    // gives 0. rememberSaveable keeps the chosen tab across configuration changes.
    val selectedTab = rememberSaveable { mutableIntStateOf(title.toIntOrNull() ?: 0) }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val listData = listOf(
        localizer.value.getString("USAGE_SUMMARY_SCREEN_lbl_offers"),
        localizer.value.getString("VAS_PTCL_User_SCREEN_lbl_VAS")
    )

    // The review dialog needs the screen to be listed and the feature to be enabled. The
    // context must be an Activity, or the cast throws.
    if (StartupHelper.pendingItems.contains("subscriptionsDetailsPage") && StartupHelper.enabled) {
        AppUtils.requestInAppReview(
            context as Activity,
            "InApp Review Rating Dialog for Subscribe Offer"
        ) {
            viewmodel.onReviewDialogClosed(coroutineScope)
        }
    }
    // The Bridavex theme fetches through fetchBridavexOffers. Each result goes to its matching
    // view-model handler. A new message (an unsubscribe's answer) fetches the list again.
    LaunchedEffect(isBridavex, errorMsg) {
        if (isBridavex) {
            offersRepository.value.fetchBridavexOffers { viewmodel.onBridavexOffersLoaded(it) }
        } else {
            offersRepository.value.fetchOffers { viewmodel.onOffersLoaded(it) }
        }
    }
    Scaffold(
        topBar = {
            SubscribeOfferTopBar(viewmodel, localizer)
        },
        containerColor = Color.White
    ) { _ ->
        SubscribeOfferTabs(
            listData,
            selectedTab,
            isBridavex,
            viewmodel,
            offersListState,
            vasListState,
            localizer
        )
    }

    // The popup shows only for a non-null, visible message. A null message gives empty
    // text.
    MessageDialog(
        title = localizer.value.getString("COMMON_SCREEN_success"),
        message = errorMsg?.message ?: "",
        onDismiss = {
            viewmodel.dismissMessage(errorMsg)
        },
        visible = errorMsg != null && errorMsg.isVisible
    )
}
