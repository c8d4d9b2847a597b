/*
 * Composes the recharge screen and handles the payment result passed back through the view model's
 * navigator. A "success" entry triggers a one-off effect. If the entry carries resCode=200, the
 * effect logs analytics, parses the receipt fields into the view model's state flows and reloads
 * data. Otherwise it only reloads data. Both paths end by resetting the payment state. A second
 * helper shows the add-card terms sheet only while its flag is true.
 */
package app.recharge.ui2

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.cart.PaymentDataModel
import app.ixvivan.PaymentScreenLambda
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.otp3.WalletScreens
import app.recharge.components.RechargeBottomBar
import app.recharge2.RechargeViewModel
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.ui.screens3.ScreenContent
import app.analytics4.AnalyticsTracker
import i0.c_2
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import w1.*
import androidx.compose.ui.graphics.Color

@Composable
internal fun showRechargeResult() {
    val labels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val viewModel: RechargeViewModel = koinViewModel()

    // A value that is neither null nor a String makes this cast throw.
    val responseUrl = viewModel.navigator().get("success") as String?
    if (responseUrl != null) LaunchedEffect(responseUrl) {
        // The match is case-sensitive, so "RESCODE=200" falls into the else branch.
        if (responseUrl.contains("resCode=200", false)) {
            // Track analytics event
            AnalyticsTracker.instance.apply {
                logEvent("Recharge")
                trackLogin("Recharge")
            }

            viewModel.billRepository().put("3scale_dashboard/dashboard/get/bridavex", "")

            // Parse the receipt fields from the response
            val paymode = responseUrl
                .substringAfter("&payMode=")
                .substringBefore("&transId=")
                .trim()
                .toString()
            // Slashes are stripped, so "12/34" is stored as "1234".
            val cardNo = responseUrl
                .substringAfter("&transId=")
                .substringBefore("&cardBrand=")
                .trim()
                .toString()
                .replace("/", "")
            val brand = responseUrl
                .substringAfter("&cardBrand=")
                .substringBefore("&amount=")
                .trim()
                .toString()
            val calendar: Calendar = Calendar.getInstance()
            // Time and date come from the device clock and default locale at parse time, as a
            // 12-hour time with AM/PM and a full month name.
            val current = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
            val currentDate =
                SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(calendar.time)

            // The transId segment is sent as both the order id and the payment token.
            AnalyticsTracker.trackPurchase(
                PaymentDataModel(
                    purchaseType = "Recharge",
                    value = viewModel.amountText.value,
                    orderId = cardNo,
                    paymentType = "Credit/Debit Card",
                    paymentToken = cardNo,
                    itemName = "Recharge",
                ),
            )
            viewModel.transactionDate.update { currentDate }
            viewModel.transactionTime.update { current }
            // Parsed values go into these flows as they are: payMode into mobileNumber, cardBrand
            // into mroTransactionId and transId into transactionType.
            viewModel.mobileNumber.update { paymode.ifEmpty { "" } }
            viewModel.mroTransactionId.update { brand }
            viewModel.transactionType.update { cardNo }
            // Set only on a successful result, after the receipt fields are filled.
            viewModel.isFormDirty.update { true }
            viewModel.loadInitialData()
        } else {
            viewModel.loadInitialData()
        }
        // Runs after either branch, so the payment state is cleared whether or not the result
        // succeeded.
        viewModel.resetPaymentState()
    }
    // Keyed on Unit, so the selected card is cleared once each time this screen enters
    // composition.
    LaunchedEffect(Unit) { viewModel.selectedCardState.update { null } }

    val isFetching by viewModel.isLoading.collectAsState()
     val context = LocalContext.current
     WalletScreens.previewWalletOverview()

     Scaffold(
         topBar = {
             RefillQuickSelectionSection(
                 labels = labels,
                 onBackClick = { viewModel.loadInitialData() },
             )
         },
         bottomBar = {
             RechargeBottomBar(viewModel)
         },
         containerColor = ColorTokens.screenBackground,
     ) { padding ->
         ScreenContent(
             padding = padding,
             isFetching = isFetching,
             labels = labels,
             viewModel = viewModel,
             context = context,
         )
     }
}

@Composable
internal fun showAddCardConfirmation(
    showConfirmation: Boolean,
    onDismiss: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Remembered across recompositions and passed into the sheet content for its own launches.
    val scope = rememberCoroutineScope()
    val labels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val navHostState by ComposeScreens.lazyInject(NavHostState::class.java)
    // With skipPartiallyExpanded false, the sheet may rest half-expanded.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
    )
    val topLabel = labels.getLabel("COMMON_SCREEN_lbl_terms_n_conditions")
    if (showConfirmation) {
        // This call sits in the composition body, so it runs on every recomposition while the
        // sheet is shown.
        AnalyticsTracker.instance.trackScreenView("Add Card Confirmation Screen")
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = c_2.f(Modifier),
            sheetState = state,
            containerColor = Color(Color.f.toULong()),
            shape = RectangleShape,
        ) {
            // The dismiss callback serves both as the sheet's dismiss request and as the content's
            // navGraph action.
            PaymentScreenLambda(
                navGraph = onDismiss,
                topLabel = topLabel,
                navHostState = navHostState,
                labels = labels,
                scope = scope,
                onPrimary = onPrimary,
                onSecondary = onSecondary,
            )
        }
    }
}
