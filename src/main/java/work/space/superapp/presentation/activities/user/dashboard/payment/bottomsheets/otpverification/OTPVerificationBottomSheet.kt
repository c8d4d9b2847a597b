/*
 * Shows a full-height modal bottom sheet where the user types a four-digit OTP during a dashboard
 * payment, and lets the payment view model open and close it. On every composition it stores a
 * lambda in model.showOTPVerificationSheet; that lambda animates the sheet state and then writes a
 * saveable open flag. The sheet is composed only while that flag is true. Typed digits and resend
 * taps go to OtpGesturesViewModel, whose otpState is fed back into the input. Confirm and the
 * close icon both hide the sheet and then call the same model lambda with false, so either path
 * ends with the flag cleared.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.bottomsheets.otpverification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch
import o.OtpGesturesViewModel
import o.OtpInput
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.iconsColor
import work.space.superapp.theme.startPadding
import work.space.superapp.theme.white

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OTPVerificationBottomSheet(model: DashboardPaymentViewModel) {
    // inject gives a Lazy handle, so every string below is read through translations.value, which
    // resolves Translations from Koin on first access.
    val translations = inject<Translations>(Translations::class.java)
    // koinViewModel scopes this to the nearest ViewModelStoreOwner, so the entered OTP outlives
    // recompositions of the sheet.
    val gestures = koinViewModel<OtpGesturesViewModel>()
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, show() goes straight to the expanded state and never stops
    // at a half-height position.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // rememberSaveable keeps the open flag across configuration changes, so a sheet that was
    // showing is composed again afterwards.
    val openBottomSheet = rememberSaveable {
        mutableStateOf(value = false)
    }
    // This is reassigned on every recomposition, so the model always holds a lambda that captures
    // the current scope and sheet state. The flag is set only after show() or hide() returns, so a
    // closing sheet stays in composition until its hide animation finishes.
    model.showOTPVerificationSheet = { isShow ->
        scope.launch(block = {
            if (isShow) {
                logE("show", "yes_")
                state.show()
            } else {
                state.hide()
            }
            openBottomSheet.value = isShow
        })
    }

    // Only while the flag is true is ModalBottomSheet in the composition; setting it to false
    // removes the sheet entirely.
    if (openBottomSheet.value == true) {
        // onDismissRequest covers scrim taps, back presses and swipe-downs, and it only clears the
        // flag without calling hide().
        ModalBottomSheet(
            onDismissRequest = {
                logE("Is Dismissed")
                openBottomSheet.value = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            sheetState = state,
            shape = RectangleShape,
            containerColor = white,
            dragHandle = null,
            content = {
                // Keep the open flag in sync with the sheet's actual visibility
                LaunchedEffect(state) {
                    // dropWhile skips the false values seen before the sheet first becomes
                    // visible, so opening does not clear the flag. After that every change is
                    // written back, for example false, false, true, false becomes the writes true
                    // and false.
                    snapshotFlow { state.isVisible }
                        .dropWhile { !it }
                        .collect { openBottomSheet.value = it }
                }
                Box(
                    modifier = Modifier
                        .height(290.sdp)
                    , contentAlignment = Alignment.TopStart
                ) {
                        // The column stacks the title, hint text, OTP input, a second hint and the
                        // confirm button in top-to-bottom order.
                        Column(modifier = Modifier
                            .padding(horizontal = startPadding())
                            .background(color = white)
                            , verticalArrangement = Arrangement.Top
                            , horizontalAlignment = Alignment.CenterHorizontally) {
                            Spacer(height = 20)
                            // Here getString is given plain English text as its key, whereas the
                            // button further down uses the COMMON_SCREEN key.
                            CustomText(
                                text = translations.value.getString("OTP Verification"),
                                style = MaterialTheme.typography.headlineMedium
                                    .copy(fontSize = 18.ssp)
                            )
                            Spacer(height = 8)
                            CustomText(
                                text = translations.value.getString("Enter OTP received on your ixrorix Account Number"),
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier
                                    .padding(horizontal = 25.sdp)
                                , color = iconsColor
                            )


                            Spacer(height = 20)
                            // Each entry goes to gestures.onOtpChanged. Reading otpState.value
                            // here makes this composable recompose whenever that state changes.
                            OtpInput(
                                otpLength = 4,
                                onOtpEntered = { gestures.onOtpChanged(it) },
                                otpState = gestures.otpState.value,
                                onResendOtp = { gestures.onResendOtp() }
                            )
                            Spacer(height = 12)
                            CustomText(
                                text = translations.value.getString("Enter OTP received on your ixrorix Account Number"),
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier
                                    .padding(horizontal = 25.sdp)
                                , color = iconsColor
                            )



                            Spacer(height = 24)
                            // The button first awaits state.hide() and then calls the model lambda
                            // with false, which hides again and clears the open flag.
                            CustomButton(
                                buttonDescription = translations.value.getString(
                                    "COMMON_SCREEN_lb_confirm"
                                ),
                                modifier = Modifier
                                    .fillMaxWidth(), onClick = {
                                    scope.launch(block = {
                                        state.hide()
                                        model.showOTPVerificationSheet?.invoke(false)
                                    })
                                },
                                content = {
                                    CustomText(
                                        text = translations.value.getString("COMMON_SCREEN_lb_confirm"),
                                        style = MaterialTheme.typography.headlineSmall, color = Color.White
                                    )
                                }
                            )
                            // Leaves fixed space under the button above the navigation bar inset.
                            Spacer(bottomHeight = 39)
                        }

                    // Aligned to TopEnd inside the Box, this icon sits over the column's top-right
                    // corner. It runs the same hide sequence as Confirm.
                    IconButton(
                        onClick = {
                            scope.launch(block = {
                                state.hide()
                                model.showOTPVerificationSheet?.invoke(false)
                            })
                        }, modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(vertical = 12.sdp, horizontal = 1.sdp)
                            .size(44.sdp)
                            .semantics(mergeDescendants = false) {
                                // The button carries the accessibility label, and the image inside
                                // has an empty description so it is not announced a second time.
                                contentDescription = "crossIcon"
                            }
                            .clickable(onClick = {})
                        , content = {
                            Image(
                                painter = painterResource(R.drawable.black_cross),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(44.sdp)
                                    .align(Alignment.Center)
                            )
                        })
                }
            }
        )

    }

}
