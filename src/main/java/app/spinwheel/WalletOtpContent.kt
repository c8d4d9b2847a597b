/*
 * Renders the body of the wallet OTP bottom sheet: a tap-to-dismiss area, a title and close
 * button, the OTP field, a resend link, a countdown row and a verify button. While balance
 * fetching is on, a message card is overlaid at the bottom. What appears is driven by
 * RechargeViewModel: countdownSeconds gates the whole input section, and collected flows toggle
 * the resend link, the countdown and the overlay. The caller owns secondsLeft and timerText, and
 * this composable decrements them once per second. When the count reaches zero it calls
 * startFetchingBalance.
 */
package app.spinwheel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.recharge2.RechargeViewModel
import spacing.SpacerBox
import app.config2.VerticalSpacer
import app.theme.AppColors
import app.language.LocalizedLabels as LocalizedStringsCache
import components.AppButton
import app.forms.AppText
import app.forms.clickableNoRipple
import app.util4.AppHelpers2.RenderOtpInput as OtpTextField
import app.util4.scaledDp
import app.util4.scaledSp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WalletOtpContent(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    showBottomSheet: MutableState<Boolean>,
    localizedStrings: Lazy<LocalizedStringsCache>,
    viewModel: Lazy<RechargeViewModel>,
    context: Context,
    secondsLeft: MutableIntState,
    timerText: MutableState<String>,
    isVerifying: MutableState<Boolean>
) {
    // Delegating with by reads Lazy.value on each access. The cache and view model are therefore
    // created on first use inside composition, not when the function is called.
    val localizedStringsCache by localizedStrings
    val rechargeViewModel by viewModel
    Box {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Tapping the area above the sheet closes it.
            SpacerBox(
                Modifier
                    .weight(1f)
                    .clickableNoRipple {
                        // hide() suspends until the sheet animation ends or is cancelled. The
                        // visibility check in invokeOnCompletion clears showBottomSheet only if
                        // the sheet really ended hidden, so an interrupted hide leaves the flag
                        // true.
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) showBottomSheet.value = false
                        }
                    },
                5
            )
            Column(
                modifier = Modifier
                    .background(AppColors.background, RectangleShape)
                    .fillMaxWidth()
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.align(Alignment.Center)) {
                        VerticalSpacer(10)
                        AppText(
                            localizedStringsCache.getLabel("ADD_DIGITAL_WALLET_SCREEN_lbl_wallet_otp"),
                            MaterialTheme.typography.headlineMedium
                        )
                    }
                    // Uses the same hide-then-clear sequence as the tap area above, so both ways
                    // of closing leave the state consistent.
                    IconButton(
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                if (!sheetState.isVisible) showBottomSheet.value = false
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = scaledDp(10))
                            .size(scaledDp(44))
                            .align(Alignment.TopEnd)
                            .semantics { role = Role.Button }
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                val resendTimeout = rechargeViewModel.countdownSeconds
                // When countdownSeconds is null, only the title and close button are shown. Its
                // numeric value is not read anywhere in this function; only whether it is null
                // matters.
                if (resendTimeout != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AppText(
                            text = localizedStringsCache.getLabel("ADD_DIGITAL_WALLET_SCREEN_lbl_wallet_otp_description"),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(horizontal = scaledDp(34)),
                            color = AppColors.textSecondary,
                            lineHeight = scaledSp(15)
                        )
                        VerticalSpacer(22)
                    }
                    // The field length falls back to 5 when minAmountLength is null. Each change
                    // is passed to setOtp, and the displayed value is read back from otpInput. The
                    // last lambda calls verifyOtp(false), the same call the verify button makes.
                    OtpTextField(
                        rechargeViewModel.minAmountLength ?: 5,
                        { rechargeViewModel.setOtp(it) },
                        rechargeViewModel.otpInput.value,
                        { rechargeViewModel.verifyOtp(false) }
                    )
                    VerticalSpacer(15)
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // collectAsState subscribes to the flow and recomposes when it emits. The
                        // resend link exists only while the flow holds true, and a tap reruns
                        // initialize(context) rather than a dedicated resend call.
                        if (rechargeViewModel.isSendingOtpReadOnly.collectAsState().value) {
                            AppText(
                                text = localizedStringsCache.getLabel("VERIFY_OTP_SCREEN_btn_resend_code"),
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier
                                    .semantics { role = Role.Button }
                                    .clickable { rechargeViewModel.initialize(context) },
                                color = AppColors.primary,
                                textDecoration = TextDecoration.Underline
                            )
                        }
                        // The countdown row and its effect are composed only while
                        // isFetchDoneReadOnly is true. If the flow turns false, the effect is
                        // cancelled mid-delay and secondsLeft stops where it was.
                        if (rechargeViewModel.isFetchDoneReadOnly.collectAsState().value) {
                            Row(
                                modifier = Modifier.fillMaxSize(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                AppText(
                                    text = localizedStringsCache.getLabel("VERIFY_OTP_SCREEN_btn_resend") + timerText.value,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = AppColors.textSecondary
                                )
                                // Counts the resend timer down one second at a time.
                                LaunchedEffect(secondsLeft.intValue) {
                                    // The effect is keyed on secondsLeft, so each decrement
                                    // restarts it and schedules the next tick. For example, 3
                                    // waits one second and becomes 2, the effect restarts, and so
                                    // on down to 0. At 0 the else branch calls
                                    // startFetchingBalance once. It is not called again while the
                                    // key stays 0, unless the row leaves composition and returns.
                                    if (secondsLeft.intValue > 0) {
                                        delay(1000L)
                                        secondsLeft.intValue -= 1
                                        // timerText receives the bare number as a string, without
                                        // any minutes or seconds formatting.
                                        timerText.value = secondsLeft.intValue.toString()
                                    } else {
                                        rechargeViewModel.startFetchingBalance()
                                    }
                                }
                            }
                        }
                        VerticalSpacer(20)
                        AppButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = scaledDp(27)),
                            "VERIFY_OTP_SCREEN_btn_verify",
                            {
                                // The caller-owned isVerifying flag is set before verification
                                // starts. Nothing in this function resets it.
                                isVerifying.value = true
                                rechargeViewModel.verifyOtp(false)
                            }
                        ) {
                            AppText(
                                localizedStringsCache.getLabel("VERIFY_OTP_SCREEN_btn_verify"),
                                MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                    VerticalSpacer(40)
                }
            }
        }
        // The overlay is the last child of the outer Box, so it draws over the sheet content and
        // is anchored bottom-centre. It is visible only while isFetchingBalanceReadOnly is true.
        if (rechargeViewModel.isFetchingBalanceReadOnly.collectAsState().value) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .height(scaledDp(94))
                    .padding(horizontal = scaledDp(17))
                    .align(Alignment.BottomCenter)
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(scaledDp(44)),
                    shape = RoundedCornerShape(scaledDp(6)),
                    colors = CardDefaults.cardColors(containerColor = AppColors.primary)
                ) {
                    // The card's text follows otpMessageAlias live, so a new message replaces the
                    // old one without the card being recreated.
                    AppText(rechargeViewModel.otpMessageAlias.collectAsState().value, MaterialTheme.typography.bodyMedium)
                }
                // This spacer sits below the card inside the overlay column, lifting the card
                // above the bottom edge.
                VerticalSpacer(50)
            }
        }
    }
}
