package work.space.superapp.presentation.activities.user.dashboard.updateemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import org.koin.androidx.compose.koinViewModel

import coil3.compose.AsyncImage

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

import work.space.superapp.R
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Translations
import app.home.DashboardViewModel
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.white

/**
 * The sheet is composed only while openBottomSheet is true, and it is opened from outside through
 * the callback stored on the view model. Showing, dismissing and both buttons all go through that
 * one callback.
 */
@Composable
fun UpdateEmailDashboardBottom() {
    // The Koin lookup is a lazy delegate, so Translations is resolved on first use by getString.
    // The delegate is not remembered, so each recomposition creates a new one.
    val translations: Translations by KoinJavaComponent.inject(Translations::class.java)
    // Coroutines launched here are cancelled when this composable leaves composition, so a show or
    // hide animation that is still running stops at that point.
    val scope = rememberCoroutineScope()
    // With partial expansion skipped, show() goes straight to the fully expanded state, with no
    // half-open stop.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    // rememberSaveable keeps the open flag across activity recreation, so a sheet that was showing
    // is composed again afterwards.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so other callers
    // under the same owner share this callback.
    val dashboardViewModel: DashboardViewModel = koinViewModel()
    // Animates the sheet in or out; hiding it also records that the email prompt was dismissed.
    dashboardViewModel.showHideVerifyEmailSheet = remember(scope, sheetState, dashboardViewModel) {
        { isShow: Boolean ->
            scope.launch {
                // show() suspends until its animation finishes, so openBottomSheet is set only
                // after show() returns.
                if (isShow) {
                    logE("show", "yes_")
                    sheetState.show()
                    openBottomSheet = true
                } else {
                    // hide() suspends until the slide-out ends, so the flag is cleared and the
                    // sheet removed from composition only afterwards. Clearing it first would cut
                    // the animation off.
                    sheetState.hide()
                    // Every close path goes through invoke(false): the scrim or back dismissal,
                    // "No thanks" and "Take me there". Each of them records the dismissal.
                    dashboardViewModel.donNotShowEmail()
                    openBottomSheet = false
                }
            }
            // The lambda returns Unit instead of the Job from launch, so callers get no handle to
            // wait on or cancel the animation.
            Unit
        }
    }
    if (openBottomSheet) {
        // onDismissRequest fires on a scrim tap, back press or swipe down. It goes through the
        // same callback, so it hides the sheet and records the dismissal just as the button does.
        // The safe call does nothing if the callback is null.
        ModalBottomSheet(
            onDismissRequest = {
                dashboardViewModel.showHideVerifyEmailSheet?.invoke(false)
                logE("Is Dismissed", "yes_")
            },
            modifier = Modifier
                .height(270.sdp)
                .fillMaxWidth(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = white,
            dragHandle = null,
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(height = 20)
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The model is a drawable resource id rather than a URL. With a null
                        // content description, accessibility services skip the image.
                        AsyncImage(
                            modifier = Modifier
                                .size(50.sdp),
                            model = R.drawable.biometric_alert,
                            contentDescription = null,
                        )
                    }
                    Spacer(height = 10)
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Each text is looked up by key on every recomposition, so it follows
                        // whatever Translations currently returns.
                        CustomText(
                            translations.getString("EDIT_PROFILE_SCREEN_lbl_verify_your_new_email"),
                            style = MaterialTheme.typography.headlineLarge.copy(fontSize = 16.ssp),
                        )
                        Spacer(height = 12)
                        CustomText(
                            translations.getString("EDIT_PROFILE_SCREEN_lbl_account_secure_byConfirming_email"),
                            modifier = Modifier.padding(horizontal = 24.sdp),
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.ssp)
                        )
                        Spacer(height = 10)
                        CustomText(
                            translations.getString("FNF_SCREEN_lbl_confirm_continue"),
                            modifier = Modifier.padding(horizontal = 24.sdp),
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.ssp)
                        )
                        Spacer(height = 19)
                    }
                    // The weights 1 and 1.1 split the width left after padding and the spacer. For
                    // example, 210 units left gives 100 to "No thanks" and 110 to "Take me there".
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 17.sdp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This button has a transparent container and keeps the default text
                        // colour. Its only action is to close the sheet.
                        CustomButton(
                            modifier = Modifier
                                .height(38.sdp)
                                .weight(1f),
                            translations.getString("COMMON_SCREEN_btn_no_thanks"),
                            onClick = {
                                dashboardViewModel.showHideVerifyEmailSheet?.invoke(false)
                            },
                            containerColor = Color.Transparent
                        ) {
                            CustomText(
                                translations.getString("COMMON_SCREEN_btn_no_thanks"),
                                style =MaterialTheme.typography.headlineSmall
                            )
                        }
                        Spacer(20)
                        CustomButton(
                            modifier = Modifier
                                .height(38.sdp)
                                .weight(1.1f),
                            translations.getString("EDIT_PROFILE_SCREEN_btn_take_me_there"),
                            onClick = {
                                dashboardViewModel.showHideVerifyEmailSheet?.invoke(false)
                                invoke {
                                    // The hide call only launches a coroutine and returns at once.
                                    // The navigation request is therefore not held back by the
                                    // slide-out animation.
                                    dashboardViewModel.moveToUpdateContact(true)
                                }
                            },
                        ) {
                            // White text is set here because this button keeps its default
                            // container colour, unlike the transparent one before it.
                            CustomText(
                                translations.getString("EDIT_PROFILE_SCREEN_btn_take_me_there"),
                                style =MaterialTheme.typography.headlineSmall,
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
