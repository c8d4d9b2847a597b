package app.otp

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import app.home.IxrorixAccountViewModel
import app.home.IxrorixResendCoroutine
import app.ixrorix.account.CountdownCoroutine
import app.ixrorix.account.ResetStateCoroutine
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.util4.sdpToDp
import appstate.AppUtils
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The wallet account form's OTP sheet, as ShowAccountDialogs calls it (OtpScreenContent with its eight slots): the first
 * commit's OtpScreenContent case 4 (renderOtpBody, app/otp/OtpScreenContent.kt, not built: its actions VerifyAction,
 * CompleteOtpAction, ResendCodeAction, OtpInputChange, ResendCountdownEffect and OtpInput, Components, declared in no
 * file), written as a plain layout in its place until that case builds (a written stand-in, named in the README), over the
 * members those actions name: the title and close (ResetStateCoroutine), for the OTP
 * data the "enter OTP" label, the code field (the view model's cardNumberState), the resend link once the countdown has
 * run out (IxrorixResendCoroutine) or else the countdown (CountdownCoroutine), and Verify (UiActionFunction kind 3:
 * validateCardNumber, whose verified answer then opens the account: openWalletAccount); the view model's error under them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpScreenContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    translationsLazy: Lazy<LocalizedLabels>,
    viewModelLazy: Lazy<IxrorixAccountViewModel>,
    context: Context,
    otpTimer: MutableIntState,
    isLoading: MutableState<Boolean>
) {
    val labels = translationsLazy.value
    val viewModel = viewModelLazy.value
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter).background(ColorTokens.sheetBackground).imePadding()) {
            Box(Modifier.fillMaxWidth()) {
                Column(Modifier.align(Alignment.TopCenter)) {
                    Spacer(Modifier.height(sdpToDp(10)))
                    Text(labels.getLabel("VERIFY_OTP_SCREEN_lbl_otp_verification"), style = MaterialTheme.typography.headlineMedium)
                }
                IconButton({ scope.launch { ResetStateCoroutine(sheetState, showSheet) } }, Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Filled.Close, null)
                }
            }
            val otpData = viewModel.otpTransferData
            if (otpData != null) {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        labels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_enter_otp"),
                        Modifier.padding(horizontal = sdpToDp(34)), color = ColorTokens.textSecondary
                    )
                    Spacer(Modifier.height(sdpToDp(22)))
                    // Falls back to six digits when the length is missing or not a number.
                    val otpLength = otpData.otpLength?.toIntOrNull() ?: 6
                    OutlinedTextField(
                        viewModel.cardNumberState.value, { typed -> viewModel.cardNumberState.value = typed.take(otpLength) },
                        Modifier.testTag("ixrorixOtp"), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                    Spacer(Modifier.height(sdpToDp(15)))
                    if (viewModel.isTimerExpired.collectAsState().value) {
                        Text(
                            labels.getLabel("VERIFY_OTP_SCREEN_btn_resend_code"),
                            Modifier.clickable { scope.launch { IxrorixResendCoroutine(viewModel, context).run() } },
                            color = ColorTokens.primary
                        )
                    } else {
                        Text("${otpTimer.intValue}s " + labels.getLabel("VERIFY_OTP_SCREEN_btn_resend"), color = ColorTokens.textSecondary)
                        LaunchedEffect(otpTimer.intValue) { CountdownCoroutine(otpData, otpTimer, viewModelLazy) }
                    }
                    Spacer(Modifier.height(sdpToDp(20)))
                    AppButton(
                        Modifier.fillMaxWidth().padding(horizontal = sdpToDp(27)), labels.getLabel("VERIFY_OTP_SCREEN_btn_verify"),
                        {
                            isLoading.value = !AppUtils.isValidNumber(viewModel.placeholderText)
                            // Once VerifyCardTask has verified this OTP, the account is opened.
                            viewModel.onCardVerified = { viewModel.openWalletAccount() }
                            viewModel.validateCardNumber()
                        }
                    ) { Text(labels.getLabel("VERIFY_OTP_SCREEN_btn_verify")) }
                    Spacer(Modifier.height(sdpToDp(40)))
                }
            }
        }
        if (viewModel.isErrorVisible.collectAsState().value) {
            Text(
                viewModel.errorDescription.collectAsState().value,
                Modifier.align(Alignment.BottomCenter).padding(sdpToDp(17)), color = ColorTokens.error
            )
        }
    }
}
