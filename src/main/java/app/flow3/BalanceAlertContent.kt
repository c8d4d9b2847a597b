/*
 * Renders the body of a balance alert inside a Material3 bottom sheet and picks one of two layouts
 * from variant. Both layouts stack an icon, a localized title, a localized message and full-width
 * buttons in a horizontally padded column. A close icon button sits over the top-end corner of the
 * enclosing Box. Every button sends scope, the sheet state, the view model and an integer code to
 * AddNumberClickHandler, except the cancel button, whose handler comes from DismissLambda().
 */
package app.flow3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import spacing.AppUtils
import app.language.LocalizedLabels
import app.util4.AppHelpers
import app.billpay.ui.BillPaymentViewModel
import app.theme.ColorTokens
import app.helpsupport.ComposableSlotDispatcher
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import z0.LocalTypography
import androidx.compose.material3.SheetState

/**
 * Holds everything the sheet body needs as constructor properties, so a caller builds it once and
 * then calls it like a composable through invoke. Scope and sheet state are not used here
 * directly; they are only passed on to the click handlers.
 */
class BalanceAlertContent(
    val scope: CoroutineScope,
    val stateHolder: SheetState,
    val callbacks: BillPaymentViewModel,
    val strings: LocalizedLabels,
    val variant: Int
) {
    /**
     * Emits the layout for the current variant; variant is a plain val and not Compose state, so
     * showing the other layout needs a new instance.
     */
    @Composable
    operator fun invoke() {

        // Only 0 picks the low-balance layout; every other value, negatives included, falls to the
        // not-enough-balance layout, so variant 1 and variant 7 both show the uAdvance and cancel
        // buttons.
        when (variant) {

            0 -> {
                // The Box lets the close button overlap the column. The column insets its content
                // by 30 sdp per side, while the close button gets only 10 sdp, so it sits nearer
                // the edge than the text.
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppHelpers.sdpToDp(30)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AppUtils.VerticalSpacer(36)

                        Image(
                            painter = painterResource(R.drawable.usebalancemark),
                            contentDescription = "",
                            modifier = Modifier
                                .size(AppHelpers.sdpToDp(50))
                                .align(Alignment.CenterHorizontally),
                        )

                        AppUtils.VerticalSpacer(20)

                        // Labels are looked up by key on each composition; the title and message
                        // keys differ between the two layouts, while the icon is shared.
                        val title = strings.getLabel("COMMON_SCREEN_lbl_low_balance_title")
                        Text(
                            text = title,
                            style = LocalTypography.current.headlineMedium,
                            color = ColorTokens.TitleColor,
                        )

                        AppUtils.VerticalSpacer(8)

                        val message = strings.getLabel("COMMON_SCREEN_lbl_low_balance_message")
                        Text(
                            text = message,
                            style = LocalTypography.current.bodyMedium,
                            modifier = Modifier.padding(horizontal = AppHelpers.sdpToDp(10)),
                            color = ColorTokens.MessageColor,
                            fontSize = AppHelpers.sdpToSp(15),
                        )

                        AppUtils.VerticalSpacer(16)

                        // Code 2 is this layout's continue action. The close button below passes 3
                        // and the other layout uses 4 and 5, so each of the four buttons sends a
                        // distinct code to the same handler.
                        Button(
                            onClick = { AddNumberClickHandler(scope, stateHolder, callbacks, 2) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppHelpers.sdpToDp(38)),
                        ) {
                            Text(strings.getLabel("COMMON_SCREEN_btn_continue"))
                        }

                        AppUtils.VerticalSpacer(40)
                    }

                    // Close button in the top-end corner, outside the padded column
                    IconButton(
                        onClick = { AddNumberClickHandler(scope, stateHolder, callbacks, 3) },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(horizontal = AppHelpers.sdpToDp(10))
                            .size(AppHelpers.sdpToDp(44))
                            .semantics(mergeDescendants = false) { }
                            .clickable { }
                    ) {
                        // The icon content is delegated with slot index 8; the other layout's
                        // close button uses 9.
                        ComposableSlotDispatcher(8)
                    }
                }
            }

            else -> {
                // Repeats the first layout but with explicit Spacers instead of
                // AppUtils.VerticalSpacer, a 34 sdp gap under the icon instead of 20, and an extra
                // cancel button.
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppHelpers.sdpToDp(30)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(36)))

                        Image(
                            painter = painterResource(R.drawable.usebalancemark),
                            contentDescription = "",
                            modifier = Modifier
                                .size(AppHelpers.sdpToDp(50))
                                .align(Alignment.CenterHorizontally),
                        )

                        Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(34)))

                        val title = strings.getLabel("COMMON_SCREEN_lbl_not_enough_balance")
                        Text(
                            text = title,
                            style = LocalTypography.current.headlineMedium,
                            color = ColorTokens.TitleColor,
                        )

                        Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(8)))

                        val message = strings.getLabel("COMMON_SCREEN_lbl_you_havenot_sufficient_balance")
                        Text(
                            text = message,
                            style = LocalTypography.current.bodyMedium,
                            modifier = Modifier.padding(horizontal = AppHelpers.sdpToDp(10)),
                            color = ColorTokens.MessageColor,
                            fontSize = AppHelpers.sdpToSp(15),
                        )

                        Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(16)))

                        Button(
                            onClick = { AddNumberClickHandler(scope, stateHolder, callbacks, 4) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppHelpers.sdpToDp(38)),
                        ) {
                            Text(strings.getLabel("COMMON_SCREEN_btn_get_uAdvance"))
                        }

                        Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(8)))

                        // Unlike the other buttons, this action is not wrapped in a lambda:
                        // DismissLambda() runs during composition and its result becomes the
                        // onClick.
                        Button(
                            onClick = DismissLambda(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppHelpers.sdpToDp(38)),
                        ) {
                            Text(strings.getLabel("COMMON_SCREEN_btn_cancel"))
                        }

                        Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(40)))
                    }

                    // Close button in the top-end corner, outside the padded column
                    IconButton(
                        onClick = { AddNumberClickHandler(scope, stateHolder, callbacks, 5) },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(horizontal = AppHelpers.sdpToDp(10))
                            .size(AppHelpers.sdpToDp(44))
                            .semantics(mergeDescendants = false) { }
                            .clickable { }
                    ) {
                        ComposableSlotDispatcher(9)
                    }
                }
            }
        }
    }
}
