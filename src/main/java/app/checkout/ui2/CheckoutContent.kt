package app.checkout.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.model.LandlineConnectionCheckoutData as ConnectionCheckoutData
import checkoutstatus.CheckoutStatusDialogs
import components.AppText
import app.language.LocalizedLabels
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import paymentdialog.PaymentLoadingDialog
import spacing.AppSpacer
import theme.DefaultTextColor
import theme.DividerColor
import app.sync.CheckoutViewModel
import z0.k

// Moved whole out of the unbuilt CheckoutScreensKt.kt: the payment form, NavScreensA 7.

/**
 * Draws a title/value pair at opposite ends of one row, then a spacer and a full-width divider.
 * Nothing is drawn when either string is empty.
 */
@Composable
fun SummaryRow(
    title: String,
    value: String,
    titleStyle: TextStyle = MaterialTheme.typography.k,
    valueStyle: TextStyle = MaterialTheme.typography.k,
    titleColor: Color = DefaultTextColor,
    valueColor: Color = titleColor
) {

    // Returning early also skips the spacer and divider, so a blank entry leaves no stray line.
    if (title.isEmpty() || value.isEmpty()) return

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = title,
            style = titleStyle,
            modifier = Modifier,
            color = titleColor,
            textAlign = TextAlign.Start
        )

        // Keeps at least this gap between title and value when a long title would otherwise push
        // against the value.
        AppSpacer(width = 13)

        // The value is always laid out left-to-right
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            AppText(
                text = value,
                style = valueStyle,
                color = valueColor
            )
        }
    }
    // The spacer and divider are outside the Row, so they stack beneath it only when the caller
    // places this in a vertical layout.
    AppSpacer(height = 10)
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = DividerColor
    )
}

@Composable
fun CheckoutContent() {

    val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)

    val viewModel: CheckoutViewModel = koinViewModel()
    val scope = rememberCoroutineScope()
    val state = viewModel.landlineConnectDataState.collectAsStateWithLifecycle()
    val isPaymentLoading = viewModel.isPaymentLoading.collectAsState()

    val items = state.value.items
    val mContext = LocalContext.current
    val totals = state.value.totalAmount
    val orderSummaryTitle = state.value.orderSummaryTitle

    val place_order_btn = labels.value.getLabel("PLACE_ORDER_SCREEN_btn_place_order")
    val see_order_summary_btn = labels.value.getLabel("CHECKOUT_SCREEN_btn_see_order_summary")

    // The bottom bar gets this state, and OrderSummary reads it. Dismissing the sheet sets it back
    // to false.
    val showSummary = remember { mutableStateOf(false) }

    // Null when there is no cart response or it has no items. It is passed to the top bar
    // unchanged.
    val count = viewModel.cartItems.value?.items?.size

    // Keyed on Unit, so this runs once each time the screen enters composition. It sends whatever
    // connectionId is current then, and later changes are not re-sent.
    LaunchedEffect(Unit) {
        viewModel.setTrackId(viewModel.landlineConnectDataState.value.connectionId.toString())
    }
    Scaffold(
        topBar = {
            CheckoutTopBar(viewModel, count, labels.value)
        },
        bottomBar = {
            CheckoutBottomBar(see_order_summary_btn, place_order_btn, viewModel, state.value, mContext, labels, totals, showSummary)
        },
        containerColor = Color.White
    ) { paddingValues ->

        CheckoutLazyColumnContent(labels, orderSummaryTitle, items, scope, viewModel, state.value, paddingValues)
    }

    CheckoutStatusDialogs(viewModel)

    // All three dialog callbacks go to the same onDismiss.
    PaymentLoadingDialog(
        isPaymentLoading.value,
        { viewModel.onDismiss(mContext) },
        { viewModel.onDismiss(mContext) },
        { viewModel.onDismiss(mContext) }
    )

    // Called on every recomposition, but the sheet is only shown while showSummary is true.
    OrderSummary(showSummary.value, { showSummary.value = it }, state.value)

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderSummary(
    isVisible: Boolean,
    onDismiss: (Boolean) -> Unit,
    _state: ConnectionCheckoutData
) {
    val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)

    val orderSummary = labels.value.getLabel("CHECKOUT_SCREEN_lbl_your_order_summary")

    val delivery_charges = labels.value.getLabel("DUPLICATE_SIM_SCREEN_lbl_delivery_charges")
    // Drops every colon from the label, e.g. "Total Bill:" becomes "Total Bill".
    val total_bill = labels.value.getLabel("COMMON_SCREEN_lbl_total_bill").replace(":", "")

    val totals = _state.totalAmount

    // Remembered outside the visibility check so the state survives hiding and showing. Skipping
    // the partial state makes the sheet open fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet stays in composition only while visible. Any dismiss request reports false to the
    // caller.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss(false) },
            modifier = i0.c_2.f(Modifier.fillMaxWidth()),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
            dragHandle = null
        ) {
            ComposeLambda(orderSummary, _state, delivery_charges, total_bill, totals)
        }
    }

}
