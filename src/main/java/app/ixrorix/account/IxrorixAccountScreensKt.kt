/*
 * Builds three pieces of the account screen: a read-only date-of-issue field, the OTP dialog host,
 * and a card showing the selected number. The date field takes its error border from the view
 * model's issueDateError flow, and the calendar icon is how the date picker is asked for.
 * ShowAccountDialogs keeps the dialog's visibility, the OTP seconds and a loading flag in
 * remembered state. Its view-model callback runs ValidationStateCoroutine, which sets the timer
 * and opens or closes the dialog, and dismissing runs ResetStateCoroutine. The number card reads
 * selectedNumber and hands taps to onSelectNumberClick.
 */
package app.ixrorix.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.di.lazyInject
import app.forms.AppText
import components.AppTextField
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.otp.OtpScreenContent
import theme.CardBackgroundColor
import theme.DefaultBorderColor
import theme.ErrorBorderColor
import theme.SecondaryTextColor
import app.ui.NumberAvatar
import app.ui.SdpSpacer
import app.spacing.SpacerBox
import spacing.VerticalSpacer
import app.util4.sdpToDp
import com.telmetec.R
import kotlinx.coroutines.launch

@Composable
fun DateOfIssueField(viewModel: IxrorixAccountViewModel, issueDate: String, onShowDatePicker: (Boolean) -> Unit) {
    // Labels come through a lazyInject delegate and are looked up by key strings.
    val translations: LocalizedLabels by lazyInject(LocalizedLabels::class.java)

    Column(modifier = Modifier.padding(horizontal = sdpToDp(17))) {
        AppText(
            translations.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_cnic_issue"),
            MaterialTheme.typography.bodyMedium
        )
        VerticalSpacer(height = 7)

        // A true issueDateError draws ErrorBorderColor, otherwise DefaultBorderColor, around the
        // field.
        val borderColor = if (viewModel.issueDateError.collectAsState().value) ErrorBorderColor else DefaultBorderColor
        val fieldModifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(sdpToDp(8)))
        // The border is drawn by the modifier, so the field's own outline stays invisible
        val fieldColors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )

        // Typing does nothing because the field is read-only and onValueChange is empty, so the
        // shown text changes only when the caller passes a new issueDate. The trailing icon's
        // click calls onShowDatePicker(true).
        AppTextField(
            isError = viewModel.issueDateError.collectAsState().value,
            modifier = fieldModifier,
            value = issueDate,
            onValueChange = {},
            placeholder = "DD-MM-YYYY",
            maxLines = 1,
            trailingIcon = R.drawable.calender_image,
            readOnly = true,
            onTrailingIconClick = remember { { onShowDatePicker(true) } },
            colors = fieldColors
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowAccountDialogs() {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // rememberSaveable keeps the dialog flag and remaining OTP seconds across configuration
    // changes, while isLoading below uses plain remember and starts false again.
    val showSheet = rememberSaveable { mutableStateOf(false) }
    val otpTimer = rememberSaveable { mutableIntStateOf(0) }
    val translationsLazy = lazyInject(LocalizedLabels::class.java)
    val viewModelLazy = lazyInject(IxrorixAccountViewModel::class.java)
    val isLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Height of the navigation bar, kept free below the dialog
    val density = LocalDensity.current
    // The bottom inset is read in pixels and converted to dp for the dialog's bottom padding.
    val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }

    val viewModel = viewModelLazy.value
    // The callback is assigned again on each recomposition, so it uses this composition's scope
    // and state holders. On success ValidationStateCoroutine sets otpTimer from otpTransferData's
    // countdown, or 56 when that is missing or not a number, shows the sheet and sets showSheet
    // true. On failure it hides the sheet and sets showSheet false. In both cases it clears
    // isLoading.
    viewModel.onOtpRequestResult = { isSuccess: Boolean ->
        coroutineScope.launch {
            ValidationStateCoroutine(isLoading, isSuccess, sheetState, viewModelLazy, otpTimer, showSheet)
        }
    }

    // The dialog is composed only while showSheet is true.
    if (showSheet.value) {
        BasicAlertDialog(
            onDismissRequest = {
                coroutineScope.launch {
                    // The sheet is hidden first, then showSheet becomes false, which removes the
                    // dialog.
                    ResetStateCoroutine(sheetState, showSheet)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomInset),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Passing the shared holders lets the OTP content change the timer, the loading flag
            // and the dialog's visibility.
            OtpScreenContent(
                coroutineScope,
                sheetState,
                showSheet,
                translationsLazy,
                viewModelLazy,
                context,
                otpTimer,
                isLoading
            )
        }
    }
}

@Composable
fun UsageSummaryDetails(
    translations: LocalizedLabels,
    viewModel: IxrorixAccountViewModel
) {
    // profile is null when selectedNumber is null, and every field read below then falls back to
    // an empty string.
    val profile = viewModel.selectedNumber?.collectAsState()

    AppText(
        translations.getLabel("USAGE_SUMMARY_CALL_DETIALS_SCREEN_lbl_SELECT_number"),
        MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(horizontal = sdpToDp(17))
    )
    SdpSpacer(10)

    val cardShape = RoundedCornerShape(10.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sdpToDp(17))
            .height(sdpToDp(63))
            .clip(cardShape)
            .background(CardBackgroundColor, cardShape)
            .border(1.dp, Color.Transparent, cardShape)
            .clickable { viewModel.onSelectNumberClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 6f here against the 1f in the arrow's modifier chain splits the spare row width
        // between the text group and the arrow.
        Row(
            modifier = Modifier.weight(6f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerBox(width = 15)

            val network = profile?.value?.network ?: ""
            val subscriberType = profile?.value?.subscriberType ?: ""
            val name = profile?.value?.name ?: ""
            NumberAvatar(
                size = sdpToDp(25),
                iconSize = sdpToDp(8),
                network = network,
                subscriberType = subscriberType,
                name = name
            )
            SpacerBox(width = 9)

            Column(horizontalAlignment = Alignment.Start) {
                // k4 holds the profile's userName, drawn in SecondaryTextColor above the number.
                val k4 = profile?.value?.userName ?: ""

                AppText(
                    k4,
                    MaterialTheme.typography.bodySmall,
                    color = SecondaryTextColor,
                    maxLines = 5
                )
                SpacerBox(height = 4)

                val msisdn = profile?.value?.msisdn ?: ""

                AppText(
                    msisdn,
                    MaterialTheme.typography.headlineSmall,
                    maxLines = 5
                )
            }
        }

        // The arrow has an empty content description.
        Image(
            painter = painterResource(R.drawable.right_arrow),
            contentDescription = "",
            modifier = yp.c_2.F(Modifier
                .size(sdpToDp(12))
                .weight(1f))
        )
    }
}
