/*
 * Compose building blocks for a phone recharge screen, driven by a shared RechargeViewModel.
 * Screen state flows one way: the view model's flows are read with collectAsState, and the
 * resulting values or state holders are handed down into lazy lists, text fields and dialogs. User
 * events travel back up through lambdas that call view-model methods such as validateNumber,
 * validateAmount and selectBundleForAmount. PhoneNumberSection starts the data load and owns the
 * info sheet's visibility, which it shares with the form items. TimeoutDialog and the contact
 * picker keep their own local remembered state.
 */
@file:JvmName("RechargeComposablesKt")

package app.recharge.ui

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telmetec.R
import androidx.compose.ui.window.Dialog
import dimens.scaledDp
import dimens.scaledSp
import components.AppText
import components.AppTextField
import app.forms.ValidationPatterns.anyPattern as defaultInputPattern
import app.contacts.ContactPicker
import di.lazyInject
import kotlinx.coroutines.Job
import app.language.LocalizedLabels
import scratchcard.ScratchCardDialog
import sheet.InfoBottomSheet
import spacing.HorizontalSpace
import spacing.VerticalSpace
import theme.AccentColor
import theme.OutlineColor
import theme.PlaceholderColor
import theme.PrimaryTextColor
import theme.SurfaceColor
import app.recharge2.RechargeViewModel

/**
 * Builds the recharge form as one lazy list with an info bottom sheet layered in the same Box.
 * Because the LaunchedEffect key is the constant true, loadRechargeOptions runs once when this
 * composable enters composition and is not repeated on recomposition. It runs again only if the
 * composable leaves and then re-enters composition.
 */
@Composable
fun PhoneNumberSection(
    modifier: Modifier,
    viewModel: RechargeViewModel,
) {
    val labels = lazyInject(LocalizedLabels::class.java)
    LaunchedEffect(true) {
        viewModel.loadRechargeOptions()
    }
    // A null bundle list from the repository becomes an empty list, so the form items never
    // receive null bundles.
    val bundles = viewModel.simBundleRepository.selectedSimBundles.collectAsState().value ?: emptyList()
    val numberError = viewModel.numberErrorCopy.collectAsState() as MutableState<String>
    val number = viewModel.normalizedNumber.collectAsState() as MutableState<String>
    val paymentMethod = viewModel.paymentMethodCopy.collectAsState().value
    val amountRanges = viewModel.amountRangesAlias.collectAsState().value
    // The page count is read through a lambda, so it follows amountRanges as that list changes.
    // For example, three ranges give three pages, and a null list gives zero pages.
    val pagerState = rememberPagerState { amountRanges?.size ?: 0 }
    // rememberSaveable keeps the sheet's open state across configuration changes. The same state
    // object goes to both the sheet and the form items, so either one can open or close it.
    val isSheetVisible = rememberSaveable { mutableStateOf(false) }

    // The caller's modifier is applied to the LazyColumn, not to this outer Box.
    Box(modifier = Modifier) {
        InfoBottomSheet(
            isVisible = isSheetVisible.value,
            onVisibleChange = { isSheetVisible.value = it },
        )
        LazyColumn(modifier = modifier) {
            rechargeFormItems(
                viewModel = viewModel,
                paymentMethod = paymentMethod,
                numberError = numberError,
                number = number,
                bundles = bundles,
                isSheetVisible = isSheetVisible,
                amountRanges = amountRanges,
                pagerState = pagerState,
                labels = labels,
            )
        }
    }
}

/**
 * The source string chooses between two looks. When it is "UseBalance", the field has an accent
 * fill, no outline and full weight, and there is no contact button. Any other value, including the
 * default empty string, gives a white outlined field at 0.8 weight with a contact-picker button
 * beside it.
 */
@Composable
fun PhoneNumberTextField(
    modifier: Modifier,
    value: String = "",
    pattern: Regex = defaultInputPattern,
    onNext: (String) -> Unit,
    onChange: (String) -> Unit,
    onDone: (String) -> Unit,
    valueState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    focusState: MutableState<String?>,
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = false,
    readOnly: Boolean = false,
    isVisible: Boolean = true,
    source: String = "",
) {
    val labels = lazyInject(LocalizedLabels::class.java)
    val isUseBalance = source == "UseBalance"
    val isSimBundleSource = !isUseBalance
    val showContactPicker = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        AppText(
            text = labels.value.getLabel("RECHARGE_SCREEN_lbl_phone_number"),
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = scaledSp(13)),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = scaledDp(5)),
            verticalAlignment = Alignment.Top,
        ) {
            val fieldModifier = Modifier
                .fillMaxWidth()
                .semantics { }
                .weight(if (isUseBalance) 1f else 0.8f)
            // The value parameter is used only here, as placeholder text. When it is empty, the
            // localized placeholder label is shown instead.
            val placeholder =
                if (value.isEmpty()) labels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder") else value
            // valueState decides the error styling, and a null errorState is shown as no message.
            // focusState supplies both the current text and the initial text, falling back to an
            // empty string when null.
            val isTyping = valueState.value
            val errorMessage = errorState.value ?: ""
            val initialText = focusState.value ?: ""
            val inputText = focusState.value ?: ""
            val fieldBackground = if (isUseBalance) AccentColor else Color.White

            AppTextField(
                modifier = fieldModifier,
                placeholder = placeholder,
                value = inputText,
                initialValue = initialText,
                keyboardType = KeyboardType.Phone,
                isError = isTyping,
                errorMessage = errorMessage,
                textColor = if (isUseBalance) OutlineColor else PrimaryTextColor,
                placeholderColor = if (isUseBalance) PlaceholderColor else OutlineColor,
                onValueChange = onChange,
                readOnly = readOnly,
                outlined = isSimBundleSource,
                onNext = onNext,
                onDone = onDone,
                pattern = pattern,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = fieldBackground,
                    unfocusedContainerColor = fieldBackground,
                    disabledContainerColor = fieldBackground,
                    errorContainerColor = fieldBackground,
                ),
                maxLength = maxLength,
            )
            HorizontalSpace(10)
            // The contact button appears only outside the balance mode. Tapping it just sets the
            // flag that composes ContactPicker further down.
            if (!isUseBalance) {
                val cornerRadius = 10.dp
                val border = BorderStroke(1.dp, OutlineColor)
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(cornerRadius))
                        .border(border, RoundedCornerShape(cornerRadius))
                        .clickable { showContactPicker.value = true }
                        .shadow(cornerRadius, RoundedCornerShape(cornerRadius))
                        .background(SurfaceColor, RoundedCornerShape(cornerRadius))
                        .height(scaledDp(44))
                        .width(scaledDp(44))
                        .semantics { },
                ) {
                    Image(
                        painter = painterResource(R.drawable.contact_item),
                        contentDescription = "RECHARGE_SCREEN_lbl_contact",
                        modifier = Modifier.size(scaledDp(21)).align(Alignment.Center),
                    )
                }
            }
        }

        // ContactPicker stays in composition while the flag is true. When it returns a number, the
        // flag is cleared first and the number is then passed to onChange, the same path typed
        // input takes.
        if (showContactPicker.value) {
            ContactPicker(onDataReceived = { contactNumber ->
                showContactPicker.value = false
                onChange(contactNumber)
            })
        }
    }
}

/**
 * Lays out the items that actionItems adds for the label in a full-width horizontal list, spaced
 * evenly between the ends. Clicks on those items are forwarded through onClick.
 */
@Composable
fun ActionButton(
    label: String?,
    value: String?,
    onClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actionItems(label, onClick)
    }
}

/**
 * Sets isScratchInvalid to true every time this composes, then opens the scratch-card dialog bound
 * to the view model's amount flows. Reading a code selects a bundle for that amount, Continue
 * validates the amount, and dismissing the dialog validates the number.
 */
@Composable
fun ScratchCardPrompt(
    viewModel: RechargeViewModel,
    isShowScratchCardHowMuchClick: () -> Unit,
) {
    viewModel.isScratchInvalid.value = true

    val isAmountError = viewModel.isAmountError.collectAsState() as MutableState<Boolean>
    val amountErrorCopy = viewModel.amountErrorCopy.collectAsState() as MutableState<String>
    val amountText = viewModel.amountText.collectAsState() as MutableState<String>

    ScratchCardDialog(
        onReadCodeClicked = { viewModel.selectBundleForAmount(it) },
        onShowHowMuchClick = { isShowScratchCardHowMuchClick() },
        isAmountError = true,
        onContinueClicked = { viewModel.validateAmount(it) },
        showAmountPrompt = isAmountError,
        amountErrorCopy = amountErrorCopy,
        amount = amountText,
        onDismissRequest = { viewModel.validateNumber(it) },
    )

    VerticalSpace(0)
}

/**
 * Shows the recharge header inside a square-cornered card that uses the surface color and a scaled
 * elevation of 12. The header title is the current paymentMethodCopy value, re-read on each
 * recomposition.
 */
@Composable
internal fun RechargeScaffold(viewModel: RechargeViewModel) {
    val labels = lazyInject(LocalizedLabels::class.java)
    val title = viewModel.paymentMethodCopy.collectAsState().value
    val context = LocalContext.current
    val elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(12))
    val colors = CardDefaults.cardColors(containerColor = SurfaceColor)
    Card(
        shape = RectangleShape,
        colors = colors,
        elevation = elevation,
    ) {
        RechargeHeader(viewModel, title, context, labels)
    }
}

/**
 * Shows a modal timeout dialog while visible is true. The remembered countdown starts at 60 and
 * the job slot starts empty. Neither the close nor the timeout callback is called here.
 */
@Composable
internal fun TimeoutDialog(
    visible: Boolean,
    onClose: () -> Unit,
    onTimeout: () -> Unit,
) {
    val remainingSeconds = remember { mutableStateOf(60) }
    val timerJob = remember { mutableStateOf<Job?>(null) }
    val labels = lazyInject(LocalizedLabels::class.java)
    // Keyed on visible, so this effect reruns on every change to that flag. When the flag turns
    // false, any held job is cancelled and the slot is cleared so a stale job is not kept.
    DisposableEffect(visible) {
        if (!visible) {
            timerJob.value?.cancel()
            timerJob.value = null
        }
        onDispose { }
    }
    if (visible) {
        // The empty dismiss handler means back presses and taps outside do not close the dialog.
        // It disappears only when the caller sets visible to false.
        Dialog(onDismissRequest = {}) {
            TimeoutDialogContent(labels)
        }
    }
}
