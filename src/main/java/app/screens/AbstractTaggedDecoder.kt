/*
 * Supplies Compose building blocks for several screens as static functions on a companion object:
 * modal sheet and dialog hosts, a pay-bill header, payment pickers, a usage strip, label/value
 * rows, and the checkout and details screens. The sheet and dialog hosts share one pattern. Each
 * installs a callback on its view model that flips a local visibility flag, and the sheet or
 * dialog is composed only while that flag is true. Translations arrive either as a parameter or
 * through Koin's inject, which is resolved lazily through value. CheckoutScreen owns the
 * visibility flag for OrderSummarySheet and passes it down with a setter.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cart.Cart
import checkout.CheckoutBottomBar
import checkout.CheckoutContent
import checkout.CheckoutDetails
import checkout.CheckoutDialogs
import checkout.CheckoutLoadingOverlay
import checkout.CheckoutTopBar
import app.sync.CheckoutViewModel
import checkout.OrderSummaryContent
import com.telmetec.R
import details.DetailsContent
import details.DetailsStateViewModel
import details.DetailsTopBar
import details.DetailsViewModel
import ir.kaaveh.sdpcompose.sdp
import java.util.Locale
import kotlinx.coroutines.launch
import work.space.superapp.presentation.widgets.DisposableEffectWithLifeCycle
import lifecycle.setRefreshHandlers
import localization.Translations
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import payment.PaymentListItem
import payment.PaymentOption
import payment.PaymentOptionItem
import paybill.PayBillViewModel
import selection.SelectionSheetContent
import selection.SelectionViewModel
import session.SessionManager
import sheets.SheetContent
import sheets.SheetViewModel
import spacing.Gap
import spacing.HorizontalGap
import theme.AppColors
import ixvezo.IxveZoAction
import ixvezo.IxveZoDialogContent
import ixvezo.IxveZoEvents
import ixvezo.IxveZoViewModel
import app.forms.AppText
import ui.InfoCardContent
import usage.UsageData
import usage.UsageItem

/** The app composables of AbstractTaggedDecoder; the library members R8 merged into it are in AbstractTaggedDecoderLibraryMembers.kt. */
abstract class AbstractTaggedDecoder {
    companion object{
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun BottomSheetHost(translations: Translations, viewModel: SheetViewModel) {
            // The scope is tied to this composition, so a hide animation started from it is
            // cancelled if the host leaves composition.
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // rememberSaveable keeps the flag across configuration changes, so an open sheet
            // reappears after rotation.
            val showSheet = rememberSaveable { mutableStateOf(false) }
            // The callback is reassigned on every recomposition, so the view model always holds a
            // lambda that captures the current scope, sheet state and flag.
            viewModel.onShowSheet = { show: Boolean ->
                if (show) {
                    showSheet.value = true
                } else {
                    // The flag is cleared only after hide() finishes, so the sheet animates out
                    // before ModalBottomSheet leaves composition. invokeOnCompletion also fires if
                    // the hide is cancelled, so the flag still ends up false.
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
                }
            }
            // Removing ModalBottomSheet from composition is what actually closes it. The sheet
            // state alone does not control visibility here.
            if (showSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = { showSheet.value = false },
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    sheetState = sheetState,
                    shape = RectangleShape,
                    containerColor = AppColors.surface,
                    dragHandle = null
                ) {
                    // The content receives the flag and scope so it can close the sheet itself,
                    // using the same hide-then-clear order.
                    SheetContent(sheetState, showSheet, scope, viewModel, translations)
                }
            }
        }

        @Composable
        @JvmStatic
        fun PayBillHeader(payBillViewModel: PayBillViewModel) {
            // The collected value drives recomposition whenever billerName emits.
            val value = payBillViewModel.billerName.collectAsState().value
            val shape = RoundedCornerShape(10.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.sdp)
                    .clip(shape)
                    .background(AppColors.surface, shape)
                    .border(1.dp, AppColors.outline, shape)
                    .height(44.sdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    HorizontalGap(10)
                    // A name containing "ptcl" in any case is shown fully uppercased with
                    // Locale.ROOT, so the result does not depend on device locale. Any other name
                    // has only its first character titlecased: "water board" becomes "Water
                    // board", and an empty name stays empty.
                    val name = if (value.contains("ptcl", true)) {
                        value.uppercase(Locale.ROOT)
                    } else {
                        value.replaceFirstChar { it.titlecase() }
                    }
                    AppText(text = name, style = MaterialTheme.typography.bodyMedium, color = AppColors.textPrimary)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // billerNumber is collected inline, so a new number recomposes only this
                    // text's scope.
                    AppText(
                        text = payBillViewModel.billerNumber.collectAsState().value,
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppColors.textPrimary
                    )
                    HorizontalGap(10)
                    // Tapping the 20.sdp edit icon hands control to the view model through
                    // onEditBiller; the header keeps no edit state of its own.
                    Image(
                        painter = painterResource(R.drawable.edit_icon),
                        contentDescription = "edit_icon",
                        modifier = Modifier.size(20.sdp).clickable { payBillViewModel.onEditBiller() }
                    )
                    HorizontalGap(10)
                }
            }
        }

        @Composable
        @JvmStatic
        fun DetailsScreen(argument: String) {
            // Both view models come from Koin, scoped to the current ViewModelStoreOwner, so they
            // survive recomposition and configuration changes.
            val detailsViewModel = koinViewModel<DetailsViewModel>()
            val stateViewModel = koinViewModel<DetailsStateViewModel>()
            // Lifecycle start and stop are forwarded to the state view model, which lets it pause
            // and resume work with the screen's visibility.
            DisposableEffectWithLifeCycle(
                onStart = { stateViewModel.onStart() },
                onStop = { stateViewModel.onStop() }
            )
            // This block sits outside any effect, so while the session check is true, the query
            // reset and handler registration run again on every recomposition of DetailsScreen.
            if (SessionManager.isEnabled()) {
                detailsViewModel.setQuery("")
                setRefreshHandlers(
                    onCancel = { detailsViewModel.cancel() },
                    onRefresh = { detailsViewModel.refresh() }
                )
            }
            // Keyed on Unit, load runs once when the screen enters composition. A later change to
            // argument does not trigger a reload.
            LaunchedEffect(Unit) {
                detailsViewModel.load(argument)
            }
            Scaffold(
                topBar = { DetailsTopBar(detailsViewModel, stateViewModel) },
                containerColor = AppColors.surface
            ) {
                // The Scaffold's content padding is not passed on, so DetailsContent handles its
                // own insets.
                DetailsContent(detailsViewModel, stateViewModel)
            }
        }

        @Composable
        @JvmStatic
        fun PaymentList(fakeData: List<PaymentOption>, paymentItemClick: (PaymentOption) -> Unit) {
            // -1 means no row is highlighted. The index is saveable, so the highlight survives
            // rotation. Because it is positional, the highlight stays on the same position if the
            // list is reordered.
            val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdp),
                state = listState,
                verticalArrangement = Arrangement.Center
            ) {
                // A row is highlighted only when its index equals the saved index. For example,
                // tapping the third item sets the index to 2, that row recomposes as selected, and
                // then paymentItemClick receives its option.
                itemsIndexed(fakeData) { index, item ->
                    PaymentListItem(item, index == selectedIndex.intValue) {
                        selectedIndex.intValue = index
                        paymentItemClick(item)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun UsageSummaryRow(usage: UsageData?) {
            // inject returns a lazy holder, and translations.value resolves the Translations
            // instance from Koin on first use.
            val translations = inject<Translations>(Translations::class.java)
            // The five entries are spaced evenly across the full width, with 1×12 sdp dividers
            // between them.
            Row(
                modifier = Modifier.background(AppColors.cardBackground, RectangleShape).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each entry takes a label, a value and a unit. When usage is null, every value
                // falls back to an empty string, while labels and units still show.
                UsageItem(
                    translations.value.getString("COMMON_SCREEN_lbl_data"),
                    usage?.data ?: "",
                    translations.value.getString("COMMON_SCREEN_lbl_gbs")
                )
                VerticalDivider(modifier = Modifier.size(1.sdp, 12.sdp))
                UsageItem(
                    translations.value.getString("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_On_net"),
                    usage?.onNet ?: "",
                    translations.value.getString("USAGE_SUMMARY_SCREEN_lbl_Mins")
                )
                VerticalDivider(modifier = Modifier.size(1.sdp, 12.sdp))
                UsageItem(
                    translations.value.getString("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Off_net"),
                    usage?.offNet ?: "",
                    translations.value.getString("USAGE_SUMMARY_SCREEN_lbl_Mins")
                )
                VerticalDivider(modifier = Modifier.size(1.sdp, 12.sdp))
                UsageItem(
                    translations.value.getString("COMMON_SCREEN_lbl_sms"),
                    usage?.sms ?: "",
                    translations.value.getString("COMMON_SCREEN_lbl_sms")
                )
                VerticalDivider(modifier = Modifier.size(1.sdp, 12.sdp))
                UsageItem(
                    translations.value.getString("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_social"),
                    usage?.social ?: "",
                    translations.value.getString("COMMON_SCREEN_lbl_gbs")
                )
            }
        }

        @Composable
        @JvmStatic
        fun PaymentOptionsRow(
            selectedId: String,
            fakeData: List<PaymentOption>,
            paymentItemClick: (PaymentOption) -> Unit
        ) {
            // The initial selection is taken from selectedId only once. Because rememberSaveable
            // has no key, a later change to selectedId from the caller does not move the
            // highlight.
            val selected = rememberSaveable { mutableStateOf(selectedId) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Options are iterated by index so the last one can be detected. An empty list
                // produces an empty row.
                for (index in 0 until fakeData.size) {
                    val option = fakeData[index]
                    // Weight 1f gives every option an equal share of the width, after the fixed
                    // gaps are taken out.
                    Row(modifier = Modifier.weight(1f)) {
                        PaymentOptionItem(option, option.id == selected.value) {
                            selected.value = option.id
                            paymentItemClick(option)
                        }
                    }
                    // Gaps go only between options. With three options, indices 0 and 1 are
                    // followed by a 9-unit gap and index 2 is not.
                    if (index != fakeData.size - 1) {
                        HorizontalGap(9)
                    }
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun SelectionBottomSheet(viewModel: SelectionViewModel) {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val showSheet = rememberSaveable { mutableStateOf(false) }
            // The list state is remembered in the host rather than inside the sheet, so the scroll
            // position is kept between openings of the sheet while this host stays composed.
            val listState = rememberLazyListState()
            val translations = inject<Translations>(Translations::class.java)
            // Showing and hiding follow the same order as BottomSheetHost: show sets the flag
            // immediately, and hide animates first and clears the flag when the hide completes.
            viewModel.onShowSheet = { show: Boolean ->
                if (show) {
                    showSheet.value = true
                } else {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
                }
            }
            if (showSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = { showSheet.value = false },
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    sheetState = sheetState,
                    shape = RectangleShape,
                    containerColor = AppColors.surface,
                    dragHandle = null
                ) {
                    // The content gets the sheet state, flag and scope so it can dismiss the sheet
                    // in the same animated way.
                    SelectionSheetContent(sheetState, viewModel, showSheet, translations, listState, scope)
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun IxveZoDialogHost(ixveZoViewModel: IxveZoViewModel) {
            val translations = inject<Translations>(Translations::class.java)
            // These states use remember, not rememberSaveable, so the dialog's fields and its
            // visibility are lost on a configuration change.
            val isConfirmed = remember { mutableStateOf(false) }
            val number = remember { mutableStateOf("") }
            val name = remember { mutableStateOf("") }
            val action = remember { mutableStateOf(IxveZoAction.AddNumber) }
            val events = IxveZoEvents.events
            val scope = rememberCoroutineScope()
            // This sheet state is not attached to any sheet composed here; onShowDialog only calls
            // hide() on it.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            val showDialog = remember { mutableStateOf(false) }
            // Each call hides the sheet state without waiting, stores the number, action and name,
            // and then opens the dialog. The dialog therefore always shows the values from the
            // latest call.
            ixveZoViewModel.onShowDialog = { newNumber: String, newAction: IxveZoAction, newName: String ->
                scope.launch { sheetState.hide() }
                number.value = newNumber
                action.value = newAction
                name.value = newName
                showDialog.value = true
            }
            if (showDialog.value) {
                // On dismissal, the view model is told the current action and name before the flag
                // is cleared and the dialog leaves composition.
                Dialog(
                    onDismissRequest = {
                        ixveZoViewModel.onDialogDismissed(action.value, name.value)
                        showDialog.value = false
                    },
                    properties = DialogProperties(dismissOnBackPress = true)
                ) {
                    // The dialog content receives the mutable states themselves, so edits it makes
                    // to name, number or confirmation are visible to this host.
                    IxveZoDialogContent(translations, ixveZoViewModel, events, action, name, number, isConfirmed)
                }
            }
        }

        @Composable
        @JvmStatic
        fun LabelValueRow(
            title: String,
            value: String,
            titleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            valueStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            titleColor: Color = AppColors.textPrimary,
            valueColor: Color = titleColor
        ) {
            // If either text is empty, nothing is drawn, including the trailing gap and divider.
            // Callers can therefore pass optional fields without checking them first.
            if (title.isEmpty() || value.isEmpty()) {
                return
            }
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
                // The 13-unit gap keeps the title and value apart when the value is long, since
                // SpaceBetween alone leaves no minimum space.
                Gap(width = 13)
                // The value is always laid out left-to-right, whatever the screen direction
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    AppText(text = value, style = valueStyle, color = valueColor)
                }
            }
            // Every row that is shown ends with a 10-unit gap and a full-width 1 dp divider, so
            // consecutive rows are separated without extra code at the call site.
            Gap(height = 10)
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.divider)
        }

        @Composable
        @JvmStatic
        fun CheckoutScreen() {
            val translations = inject<Translations>(Translations::class.java)
            val viewModel = koinViewModel<CheckoutViewModel>()
            val scope = rememberCoroutineScope()
            // checkoutDetails and cart are read through value during composition, so a change to
            // either recomposes this screen.
            val details = viewModel.checkoutDetails.value
            val showDialog = viewModel.showDialog.collectAsState().value
            val orderAmount = details.orderAmount
            val context = LocalContext.current
            val totalAmount = details.totalAmount
            val deliveryInfo = details.deliveryInfo
            val placeOrderText = translations.value.getString("PLACE_ORDER_SCREEN_btn_place_order")
            val orderSummaryText = translations.value.getString("CHECKOUT_SCREEN_btn_see_order_summary")
            val showSummary = remember { mutableStateOf(false) }
            val cart: Cart? = viewModel.cart.value
            // itemCount is null when there is no cart or no item list, and the top bar receives
            // that null as is.
            val itemCount = cart?.items?.size
            // Keyed on Unit, loadCheckout runs once each time the screen enters composition.
            LaunchedEffect(Unit) {
                viewModel.loadCheckout()
            }
            // The bottom bar gets the showSummary state so its order-summary button can open the
            // sheet below.
            Scaffold(
                topBar = { CheckoutTopBar(viewModel, itemCount, translations) },
                bottomBar = {
                    CheckoutBottomBar(orderSummaryText, placeOrderText, viewModel, translations, totalAmount, showSummary)
                },
                containerColor = Color.White
            ) {
                // The coroutine scope is shared with the content so its actions run in this
                // screen's composition scope.
                CheckoutContent(translations, deliveryInfo, orderAmount, scope, viewModel, details)
            }
            // The overlay, dialogs and summary sheet are composed after the Scaffold, so they draw
            // above it.
            CheckoutLoadingOverlay(viewModel)
            // Each dialog action passes the current context to the view model. The three lambdas
            // map in order to retry, cancel and continue.
            CheckoutDialogs(
                showDialog,
                { viewModel.onRetry(context) },
                { viewModel.onCancel(context) },
                { viewModel.onContinue(context) }
            )
            // Visibility is owned here: the sheet reports a dismissal through the setter, which
            // writes false into showSummary.
            OrderSummarySheet(showSummary.value, { showSummary.value = it }, details)
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun OrderSummarySheet(show: Boolean, onShowChange: (Boolean) -> Unit, details: CheckoutDetails) {
            val translations = inject<Translations>(Translations::class.java)
            val title = translations.value.getString("CHECKOUT_SCREEN_lbl_your_order_summary")
            val deliveryChargesLabel = translations.value.getString("DUPLICATE_SIM_SCREEN_lbl_delivery_charges")
            // All colons are removed from the label, so a value like "Total Bill:" is shown as
            // "Total Bill".
            val totalBillLabel = translations.value.getString("COMMON_SCREEN_lbl_total_bill").replace(":", "")
            val totalAmount = details.totalAmount
            val orderAmount = details.orderAmount
            // The sheet state is created even while the sheet is hidden, so it stays stable across
            // open and close cycles.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // The sheet exists only while show is true. Dismissing it calls back to the caller
            // instead of clearing a local flag.
            if (show) {
                ModalBottomSheet(
                    onDismissRequest = { onShowChange(false) },
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    sheetState = sheetState,
                    shape = RectangleShape,
                    containerColor = Color.White,
                    dragHandle = null
                ) {
                    OrderSummaryContent(title, details, orderAmount, deliveryChargesLabel, totalBillLabel, totalAmount)
                }
            }
        }

        @Composable
        @JvmStatic
        fun InfoCard(title: String, subtitle: String, value: String) {
            val horizontalPadding = 17.sdp
            Card(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                shape = RoundedCornerShape(10.sdp),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
            ) {
                // InfoCardContent receives value first and subtitle last, with false between,
                // which is a different order from this function's parameters.
                InfoCardContent(value, title, false, subtitle)
            }
        }
    }
}
