/*
 * Builds the Compose UI for a recharge flow: a summary bottom sheet, a processing sheet, an amount
 * field with selectable amount chips, and a success dialog listing the transaction details. Every
 * screen reads its data from RechargeViewModel flows collected as Compose state, so it recomposes
 * when the view model emits. Each sheet or dialog is composed only while its view model flag is
 * true: isEnabledReadOnly for the summary, isConnectedReadOnly for processing,
 * isConfirmDialogShown for success. The summary sheet embeds showTransactionDetails, so the
 * success dialog can only appear while that sheet is composed. Dismissals and confirmations report
 * back through viewModel.onNavigate(), and visible labels are looked up by key from a lazily
 * injected LocalizedLabels.
 */
package app.paymentsuccess

import android.app.Activity
import android.graphics.Picture
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telmetec.R
import app.recharge2.RechargeViewModel
import app.analytics4.AnalyticsLogger
import app.analytics4.ReviewConfig
import spacing.AppUtils
import app.language.LocalizedLabels
import app.layout.arrangement.Dimens
import app.offer.ui.OfferSubscribed
import app.remote2.AppSession
import app.util4.AppHelpers
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.ui.content.ScreenContentLambda
import app.ui.ripple.ButtonColors2
import app.toggle.ScreenLambda
import app.forms.TextComposables
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import java.util.Locale
import w1.*

/**
 * UI composables for Recharge Screen.
 */
object RechargeScreens {

    /**
     * Row with label and value, framed by spacers and followed by a divider.
     */
    @Composable
    fun showLabeledRow(
        label: String,
        value: String,
        valueStyle: TextStyle = MaterialTheme.typography.bodySmall,
        valueColor: Color = ColorTokens.textPrimary,
    ) {
        AppUtils.LoadingIndicator(height = 15)
        // SpaceBetween pushes the label to the start edge and the value to the end edge. Only the
        // value's style and colour can be changed by the caller; the label always uses bodySmall
        // in textPrimary.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComposables.AppText(
                text = label,
                style = MaterialTheme.typography.bodySmall,
                color = ColorTokens.textPrimary,
            )
            TextComposables.AppText(
                text = value,
                style = valueStyle,
                color = valueColor,
            )
        }
        AppUtils.LoadingIndicator(height = 15)
        // Every call ends with this full-width 1 dp divider, so stacked rows get a separator
        // between them and one after the last row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = ColorTokens.divider
        )
    }

    /**
     * Recharge summary bottom sheet.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showRechargeSheet(viewModel: RechargeViewModel) {
        // With skipPartiallyExpanded set, the sheet opens straight to full height with no
        // half-expanded stop in between.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // collectAsState recomposes the sheet whenever the amount or normalized number flows emit,
        // so both rows always show the latest values.
        val selectedAmount by viewModel.amountText.collectAsState()
        val phoneNumber by viewModel.normalizedNumber.collectAsState()

        val coroutineScope = rememberCoroutineScope()
        // The labels dependency is resolved lazily and read through .value inside the sheet
        // content, where each visible string is fetched by its key.
        val shapResourceLoaderProvider: Lazy<LocalizedLabels> =
            ComposeScreens.lazyInject(LocalizedLabels::class.java)
        // Reading .value here subscribes this composable to the flag, so the sheet enters
        // composition when the view model sets it to true and leaves it when the flag is cleared.
        if (viewModel.isEnabledReadOnly.value) {
            // On dismiss, the hide animation runs first, and onNavigate is called only in
            // invokeOnCompletion after that coroutine ends. Because completion handlers also fire
            // on cancellation, navigation still happens if the hide is interrupted.
            ModalBottomSheet(
                onDismissRequest = {
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion { viewModel.onNavigate() }
                },
                modifier = Modifier.navigationBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = ColorTokens.surface,
                dragHandle = null,
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AppUtils.LoadingIndicator(height = 20)
                        TextComposables.AppText(
                            text = shapResourceLoaderProvider.value.getLabel("COMMON_SCREEN_lbl_recharge_summary"),
                            style = MaterialTheme.typography.bodyMedium,
                            color = ColorTokens.textPrimary,
                        )
                        AppUtils.LoadingIndicator(height = 30)

                        // The number row comes before the amount row, and each is built by
                        // showLabeledRow, so each one carries its own divider.
                        showLabeledRow(
                            label = shapResourceLoaderProvider.value.getLabel("COMMON_SCREEN_lbl_number"),
                            value = phoneNumber
                        )
                        showLabeledRow(
                            label = shapResourceLoaderProvider.value.getLabel("RECHARGE_SCREEN_lbl_amount"),
                            value = selectedAmount
                        )

                        AppUtils.LoadingIndicator(height = 50)

                        // The success dialog is placed inside the sheet content, but it only shows
                        // once isConfirmDialogShown becomes true, so the summary and the success
                        // dialog share the sheet's lifetime.
                        showTransactionDetails(viewModel = viewModel)
                    }
                }
            )
        }
    }

    /**
     * Bottom sheet shown while the payment is being processed.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showLoadingSheet(viewModel: RechargeViewModel) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val shapResourceLoader: Lazy<LocalizedLabels> =
            ComposeScreens.lazyInject(LocalizedLabels::class.java)
        // The processing sheet is shown only while isConnectedReadOnly is true. Unlike the summary
        // sheet, its dismissal calls onNavigate at once, without waiting for a hide animation.
        if (viewModel.isConnectedReadOnly.value) {
            ModalBottomSheet(
                onDismissRequest = { viewModel.onNavigate() },
                modifier = Modifier.navigationBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = ColorTokens.surface,
                dragHandle = null,
                content = {
                    ScreenContentLambda.loadingContent(shapResourceLoader)
                }
            )
        }
    }

    /**
     * Single selectable amount chip.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showAmountItem(
        item: String,
        isSelected: Boolean,
        amountItemSelectedFromList: (String) -> Unit
    ) {
        // When selected, the chip uses the same token for its fill and its border, so it reads as
        // one solid shape. When not selected, the fill and border come from separate tokens.
        val background = if (isSelected) {
            ColorTokens.selected
        } else {
            ColorTokens.unselectedBackground
        }

        val border = if (isSelected) {
            ColorTokens.selected
        } else {
            ColorTokens.unselectedBorder
        }

        // This ripple override is scoped to the single chip, so it does not change ripples
        // anywhere else on the screen.
        CompositionLocalProvider(LocalRippleConfiguration provides ButtonColors2.rippleConfiguration) {
            // The border and background share one 10 dp rounded shape so their outlines match.
            // Because clickable comes before padding, the whole chip, padding included, is the
            // touch target.
            Box(
                modifier = Modifier
                    .border(1.dp, border, RoundedCornerShape(10.dp))
                    .background(background, RoundedCornerShape(10.dp))
                    .clickable { amountItemSelectedFromList(item) }
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label switches to the surface colour when the chip is selected, so it
                // contrasts with the filled selected background.
                TextComposables.AppText(
                    text = item,
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (isSelected) ColorTokens.surface else ColorTokens.textPrimary,
                )
            }
        }
    }

    /**
     * Horizontal list of predefined recharge amounts.
     */
    @Composable
    fun showAmountList(amountItemSelectedFromList: (String) -> Unit, currentValue: String) {
        // This composable gets its own RechargeViewModel from Koin instead of taking one as a
        // parameter.
        val viewModel: RechargeViewModel = koinViewModel()

        // Keying the effect on Unit runs loadAmounts once each time the list enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadAmounts()
        }
        val selectedIndex = remember { mutableIntStateOf(-1) }
        val selectedText = remember { mutableStateOf("") }
        val listState = rememberLazyListState()

        // The chip texts come from phoneInput. While that list is empty, the function returns
        // before the LazyRow, so nothing is drawn, yet the remembered state above is kept.
        val phoneInput by viewModel.phoneInput.collectAsState()
        if (phoneInput.isEmpty()) {
            return
        }

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.f),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(Dimens.scaledDp(10)),
        ) {
            // Each chip is highlighted when its text equals currentValue exactly. For example,
            // with currentValue "50" only a chip reading "50" is selected, and if two chips read
            // "50", both are. A tap stores the index and the text, then passes the text to the
            // caller.
            itemsIndexed(phoneInput) { index, amount ->
                showAmountItem(
                    item = amount,
                    isSelected = amount == currentValue,
                    amountItemSelectedFromList = {
                        selectedIndex.intValue = index
                        selectedText.value = it
                        amountItemSelectedFromList(it)
                    }
                )
            }
        }
    }

    /**
     * Amount input with label, the amount-item button and the optional amount list.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun showAmountInput(
        onTextChanged: (String) -> Unit,
        onFocus: () -> Unit = {},
        value: Color = ColorTokens.accent,
        isEnabled: Boolean = false,
        amountItemSelectedFromList: (String) -> Unit,
        expandedMutableStateList: MutableState<Boolean>? = mutableStateOf(false),
        phoneNumber: MutableState<String>? = mutableStateOf(""),
        selectedAmount: MutableState<String>? = mutableStateOf(""),
        maximumRechargeValue: ((String) -> Unit)? = {},
    ) {
        // The nullable state parameters are read with fallbacks below: a null expanded state
        // counts as false, and null text states count as an empty string.
        val shapResourceLoader: Lazy<LocalizedLabels> =
            ComposeScreens.lazyInject(LocalizedLabels::class.java)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.scaledDp(17), vertical = Dimens.scaledDp(20))
        ) {
            TextComposables.AppText(
                text = shapResourceLoader.value.getLabel("RECHARGE_SCREEN_lbl_amount"),
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = Dimens.scaledSp(15)),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.scaledDp(5))
            ) {
                val placeHolder = shapResourceLoader.value.getLabel("RECHARGE_SCREEN_lbl_amount_place_holder")
                val expanded = expandedMutableStateList?.value ?: false
                val amountText = phoneNumber?.value ?: ""
                val selectedText = selectedAmount?.value ?: ""
                // weight is applied after the fixed 44 dp button and the gap are measured. The
                // field is the only weighted child, so with fill = true it takes all of the
                // remaining width. The number keyboard type and the six-character limit are handed
                // to AppTextField. The value parameter is passed on as the text colour.
                TextComposables.AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { testTagsAsResourceId = true }
                        .weight(0.8f, fill = true),
                    placeholder = placeHolder,
                    selectedItem = selectedText,
                    keyboardType = KeyboardType.Number,
                    expanded = expanded,
                    value = amountText,
                    textColor = value,
                    onValueChange = onTextChanged,
                    onFocusChanged = {},
                    onDropDownItemSelected = {},
                    maxLength = 6,
                )
                AppUtils.Space(width = 10)
                // This is a square 44 dp button. A tap calls maximumRechargeValue with an empty
                // string, and a null callback makes the tap do nothing. clip comes before
                // clickable so the ripple stays inside the rounded corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .border(BorderStroke(1.dp, ColorTokens.accent), RoundedCornerShape(10.dp))
                        .clickable { maximumRechargeValue?.invoke("") }
                        .background(ColorTokens.surface, RoundedCornerShape(10.dp))
                        .height(Dimens.scaledDp(44))
                        .width(Dimens.scaledDp(44))
                        .semantics { testTagsAsResourceId = true }
                ) {
                    Image(
                        painter = painterResource(R.drawable.amount_item),
                        contentDescription = "RECHARGE_SCREEN_lbl_scratch_number",
                        modifier = Modifier
                            .size(Dimens.scaledDp(20))
                            .align(Alignment.Center)
                    )
                }
            }

            // The chip list appears only when isEnabled is true, which it is not by default. Its
            // highlight follows selectedAmount, not the text shown in the field.
            if (isEnabled) {
                AppUtils.LoadingIndicator(height = 20)
                showAmountList(
                    amountItemSelectedFromList = amountItemSelectedFromList,
                    currentValue = selectedAmount?.value ?: ""
                )
            }
        }
    }

    /**
     * Success dialog with the transaction details of the completed recharge.
     */
    @Composable
    fun showTransactionDetails(viewModel: RechargeViewModel) {
        // Each detail comes from its own view model flow. The time is uppercased with Locale.ROOT,
        // so "10:15 am" becomes "10:15 AM" whatever the device locale is.
        val cardType by viewModel.cardType.collectAsState()
        val shapResourceLoader: Lazy<LocalizedLabels> = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        val coroutineScope = rememberCoroutineScope()
        val showAppInstallerDialog = remember { mutableStateOf(false) }

        // The number row reads normalizedNumber, the same flow used by the summary sheet.
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val balance by viewModel.normalizedNumber.collectAsStateWithLifecycle()
        val receipt = viewModel.receiptDetails()
        val transactionRef by viewModel.transactionReference.collectAsState()
        val paymentMode by viewModel.paymentMode.collectAsState()
        val transactionDate by viewModel.transactionDate.collectAsState()
        val transactionTime = viewModel.transactionTime.collectAsState().value.uppercase(Locale.ROOT)

        // The five dialog rows are built in a fixed order: transaction id, number, payment mode,
        // date and time. The number row shows the star icon only when isConnected() is true and
        // the number differs from AppSession.defaultNumber.
        val successList = listOf(
            OfferSubscribed(
                title = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_transaction_id"),
                content = transactionRef,
                icon = null
            ),
            OfferSubscribed(
                title = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_number"),
                content = balance,
                icon = if (viewModel.isConnected() && balance != AppSession.defaultNumber) R.drawable.subscribe_star else null
            ),
            OfferSubscribed(
                title = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_payment_mode"),
                content = paymentMode,
                icon = if (cardType.contains("Visa", ignoreCase = true)) {
                    // Card type is matched by a case-insensitive substring, with Visa checked
                    // before Mastercard. For example, "VISA_DEBIT" gets the Visa logo.
                    R.drawable.visa_blue_yellow_logo
                } else if (cardType.contains("MASTERCARD", ignoreCase = true)) {
                    R.drawable.master_card_logo
                } else {
                    // An icon value of 0 means no logo. showOfferSubscribed treats 0 the same as
                    // null.
                    0
                }
            ),
            OfferSubscribed(
                title = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_date"),
                content = transactionDate,
                icon = null
            ),
            OfferSubscribed(
                title = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_time"),
                content = transactionTime,
                icon = null
            )
        )

        // remember keeps one Picture instance across recompositions, so successContent receives
        // the same object every time.
        val bitmapOption = remember { Picture() }
        // This composable must be hosted in an Activity context, because the cast throws
        // ClassCastException for any other context.
        val activity = LocalContext.current as Activity
        val isConfirmDialogShown by viewModel.isConfirmDialogShown.collectAsState()
        if (isConfirmDialogShown) {
            // Dismissing the dialog from outside calls onNavigate directly, without showing the
            // review prompt.
            Dialog(onDismissRequest = { viewModel.onNavigate() }) {
                // The OK button first sets showAppInstallerDialog and then calls onNavigate. The
                // review check below runs on recomposition only while isConfirmDialogShown is
                // still true.
                AppHelpers.successContent(
                    title = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_thank_successful"),
                    successList = successList,
                    text = shapResourceLoader.value.getLabel("COMMON_SCREEN_lbl_do_not_receive_sms"),
                    receipt = receipt,
                    picture = bitmapOption,
                    onButtonTap = {
                        showAppInstallerDialog.value = true
                        viewModel.onNavigate()
                    },
                    buttonText = shapResourceLoader.value.getLabel("COMMON_SCREEN_btn_ok"),
                )
            }

            // lastEmail is assigned on every recomposition while the success dialog is shown.
            ScreenLambda.lastEmail = "recharge"

            // Ask for an in-app review once the user has closed the success dialog
            if (showAppInstallerDialog.value &&
                ReviewConfig.screens.contains("rechargeSuccess") &&
                ReviewConfig.enabled
            ) {
                // The review prompt needs three things: the OK button was tapped, ReviewConfig
                // lists "rechargeSuccess", and reviews are enabled. Its completion callback calls
                // onNavigate from the composable's coroutine scope.
                AnalyticsLogger.showInAppReview(activity, "InApp Review Rating Dialog for Recharge") {
                    coroutineScope.launch { viewModel.onNavigate() }
                }
            }
        }
    }

    /**
     * One transaction detail line of the success dialog, with an optional divider below it.
     */
    @Composable
    fun showOfferSubscribed(offerSubScribed: OfferSubscribed, isLastItem: Boolean) {
        // icon holds a drawable resource id. Both null and 0 mean the row has no icon.
        val icon = offerSubScribed.icon

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(20)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextComposables.AppText(
                    text = offerSubScribed.title,
                    style = MaterialTheme.typography.bodyMedium,
                    color = ColorTokens.textPrimary,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checking for 0 as well as null covers the payment-mode row, which uses 0 for
                    // card types other than Visa and Mastercard.
                    if (icon != null && icon != 0) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier
                                .width(Dimens.scaledDp(15))
                                .height(Dimens.scaledDp(13))
                        )
                    }

                    AppUtils.LoadingIndicator(height = 3)

                    // Value is always laid out left-to-right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        TextComposables.AppText(
                            text = offerSubScribed.content,
                            style = MaterialTheme.typography.bodyMedium,
                            color = ColorTokens.textPrimary,
                        )
                    }
                }
            }
            AppUtils.Space(height = 10)
            // Callers pass isLastItem so the list gets dividers only between rows. The final row
            // has spacing below it but no divider.
            if (!isLastItem) {
                HorizontalDivider(
                    modifier = Modifier
                        .height(0.3.dp)
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.scaledDp(20)),
                    color = ColorTokens.separator.copy(alpha = 0.5f),
                )
            }
        }
    }
}
