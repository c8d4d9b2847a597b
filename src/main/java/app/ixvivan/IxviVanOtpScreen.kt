@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.ixvivan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telmetec.R
import androidx.activity.compose.BackHandler
import components.AppText
import components.AppTextField
import components.selectedSimState
import data.AppRepository
import dimens.responsiveDp
import dimens.responsiveSp
import kotlinx.coroutines.launch
import language.LanguageState
import app.language.LocalizedLabels
import app.topbar.TopBarItem
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import theme.BorderActive
import theme.BorderInactive
import theme.DividerColor
import theme.EmphasisText
import theme.LabelText
import theme.LinkColor
import theme.SurfaceColor
import spacing.Gap
import util.TextFormatter
import app.sync.OtpData
import app.sync.OtpViewModel
import app.sync.ValidationData
import java.util.Calendar

// Moved whole from app/ixvivan/IxviVanScreens.kt: the duplicate SIM's OTP step (NavScreensB 0).
@Composable
fun OtpVerificationScreen() {
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val label = translations.translate("DUPLICATE_SIM_SCREEN_lbl_otp_verification")
    val viewModel = koinViewModel<OtpViewModel>()
    val otpValidation = viewModel.otpValidationData.value
    val otpInput = viewModel.otpInput.collectAsState().value
    val scope = rememberCoroutineScope()
    // Starts at 50 and is set to 150 as soon as delivery charges are non-empty. Nothing here sets
    // it back to 50, so it stays at 150 even if the charges empty again.
    val contentHeight = remember { mutableStateOf(50) }
    if (viewModel.deliveryCharges.collectAsState().value.isNotEmpty()) {
        contentHeight.value = 150
    }
    // Back presses go to the view model instead of the default navigation.
    BackHandler { viewModel.onBackPressed() }
    LaunchedEffect(Unit) { viewModel.onOtpScreenStart() }
    Scaffold(
        topBar = { OtpVerificationTopBar(label, scope, viewModel) },
        bottomBar = { ResendOtpButton() },
        containerColor = Color.White,
    ) { innerPadding ->
        OtpVerificationContent(innerPadding, translations, viewModel, otpValidation, otpInput, contentHeight)
    }
}

@Composable
fun OtpInstructions(otpData: OtpData, translations: LocalizedLabels, otpLength: Int) {
    // The email is masked before it is displayed.
    val email = TextFormatter.maskEmail(otpData.email)
    Spacer(modifier = Modifier.height(responsiveDp(11)))
    // Any length above 4 picks the 6-digit text and anything else picks the 4-digit text. For
    // example, 6 and 5 both give the 6-digit text, while 4 and 0 give the 4-digit one.
    val key = if (otpLength > 4) "VERIFY_OTP_SCREEN_lbl_6digit_code" else "VERIFY_OTP_SCREEN_lbl_4digit_code"
    AppText(translations.translate(key), MaterialTheme.typography.bodySmall, color = LabelText)
    Spacer(modifier = Modifier.height(responsiveDp(12)))
    AppText(email, MaterialTheme.typography.titleLarge, color = EmphasisText)
    Spacer(modifier = Modifier.height(responsiveDp(20)))
}

@Composable
fun ResendOtpButton() {
    val viewModel = koinViewModel<OtpViewModel>()
    val translations: LocalizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    // Reading countdown.value in composition recomposes the label on each tick.
    val countdown = viewModel.resendCountdown
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = responsiveDp(17), end = responsiveDp(17), top = responsiveDp(12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val prompt = translations.translate("VERIFY_OTP_SCREEN_btn_didnt_received_otp")
        AppText(prompt, MaterialTheme.typography.bodySmall, Modifier.padding(top = responsiveDp(0)), LabelText)
        // The resend link and the countdown are driven by separate flags, so both, either or
        // neither can appear.
        if (viewModel.canResend.collectAsState().value) {
            val label = translations.translate("VERIFY_OTP_SCREEN_btn_resend_code")
            // The Button role makes accessibility services announce this text as a button.
            AppText(
                label,
                MaterialTheme.typography.headlineSmall.copy(fontSize = responsiveSp(10)),
                Modifier
                    .semantics(mergeDescendants = false) { role = Role.Button }
                    .clickable { viewModel.resendOtp(context) },
                LinkColor,
                TextDecoration.Underline,
            )
        }
        if (viewModel.isTimerRunning.collectAsState().value) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                AppText(
                    if (LanguageState.isRtl()) {
                        // In RTL the label comes first, then a space, giving "<label> 30s". In
                        // LTR the number leads with a trailing space, giving "30s <label>".
                        translations.translate("VERIFY_OTP_SCREEN_btn_resend") + " " + countdown.value + "s"
                    } else {
                        "${countdown.value}s " + translations.translate("VERIFY_OTP_SCREEN_btn_resend")
                    },
                    MaterialTheme.typography.bodySmall,
                    color = LabelText,
                )
            }
        }
    }
}
