/*
 * Provides a set of fixed UI fragments as one object that Compose can call like a composable
 * lambda with a receiver, taking a scope, a Composer and a change mask. The kind number chosen at
 * construction fixes which fragment an instance draws, and invoke switches on it to draw a button
 * label, dialog text, a padded checkout column, a card or a row. Labels come from the lazily held
 * LocalizedLabels and are looked up each time a branch draws. Kinds 6 and 20 read the scope as
 * PaddingValues, and kind 23 builds a second instance for kind 24 and runs it inside its card with
 * the same composer.
 */
package app.checkout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import runtime.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import work.space.superapp.presentation.widgets.customClickable
import app.forms.AppText as renderText
import app.config2.HorizontalSpacer
import app.config2.VerticalSpacer
import app.remote2.AppSession
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.ThemeState
import app.util4.AppHelpers.sdpToDp
import app.util4.AppHelpers.sdpToSp
import com.telmetec.R

/**
 * Holds the label source and the branch selector for one fragment. Because strings is a Lazy, its
 * value is only produced the first time a branch asks for a label. kind never changes after
 * construction, so every call to the same instance draws the same fragment.
 */
class ScreenLambda(
    private val strings: Lazy<LocalizedLabels>,
    private val kind: Int
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Dispatches on kind. Only kinds 6 and 20 read scope, and they require it to be PaddingValues,
     * so callers of those kinds must pass padding as the receiver. Kind 23 passes its Card scope
     * through to kind 24, which ignores it. changed is not read by any branch.
     */
    override operator fun invoke(scope: Any?, composer: Composer, changed: Int): Unit = compose(composer) {
        when (kind) {
            // Kind 0 is a centered next-button label; kind 7 draws exactly the same thing, and
            // kind 3 differs only by leaving out TextAlign.Center.
            0 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_next"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText,
                textAlign = TextAlign.Center
            )
            // Kind 1 uses bodyMedium, while kind 22 and the else branch draw the same subscribe
            // label in headlineSmall.
            1 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_subscribe"),
                style = MaterialTheme.typography.bodyMedium,
                color = Color.White
            )
            2 -> renderText(
                strings.value.getLabel("LOCATION_BASE_OFFERS_SCREEN_btn_explore"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.SecondaryText
            )
            3 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_next"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText
            )
            // Plain material Text without the app's style arguments; kind 17 draws the identical
            // OK label.
            4 -> Text(strings.value.getLabel("COMMON_SCREEN_lbl_ok_dialog"))
            5 -> renderText(
                strings.value.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_btn_save_changes"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText
            )
            6 -> {
                // Throws ClassCastException unless the caller passed PaddingValues as the scope,
                // for example the inner padding of a scaffold body.
                val contentPadding = scope as PaddingValues
                // Horizontal padding is a fixed 17 sdp on both sides, while top and bottom come
                // from the supplied padding so content clears the bars around it.
                Column(
                    modifier = Modifier.padding(
                        start = 17.sdpToDp(),
                        top = contentPadding.calculateTopPadding(),
                        end = 17.sdpToDp(),
                        bottom = contentPadding.calculateBottomPadding()
                    )
                ) {
                    VerticalSpacer(height = 20)
                    // Step indicator for this checkout screen gets step "3" as a string together
                    // with the confirmation label; kind 20 uses the same call with step "2".
                    StepIndicators.renderFourSteps("3", strings.value.getLabel("CHECKOUT_SCREEN_lbl_confirmation"))
                    LazyColumn { }
                }
            }
            7 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_next"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText,
                textAlign = TextAlign.Center
            )
            // Spacing of 4 sdp goes between children of this column, which sits inside 17 sdp
            // horizontal and 15 sdp vertical padding.
            8 -> Column(
                modifier = Modifier.padding(horizontal = 17.sdpToDp(), vertical = 15.sdpToDp()),
                verticalArrangement = Arrangement.spacedBy(4.sdpToDp())
            ) {
                renderText(
                    strings.value.getLabel("CHECKOUT_SCREEN_lbl_your_monthly_package_willbe_billed_inbilling_cycle"),
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Start
                )
            }
            // Kind 9 and kind 12 draw the same continue-to-login label with the same style.
            9 -> renderText(
                strings.value.getLabel("GUEST_LOGIN_SCREEN_btn_continue_to_login"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText
            )
            10 -> renderText(
                strings.value.getLabel("VERIFY_OTP_SCREEN_btn_verify"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText
            )
            11 -> Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads the same Lazy field as a LoginViewModel instead of LocalizedLabels, so
                // this kind needs an instance built with a Lazy whose value is a LoginViewModel.
                // Otherwise the cast throws. collectAsState subscribes to otp, so each new otp
                // value recomposes this text.
                renderText(
                    ((strings as Lazy<*>).value as LoginViewModel).otp.collectAsState().value,
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.PrimaryText,
                    textAlign = TextAlign.Center
                )
            }
            12 -> renderText(
                strings.value.getLabel("GUEST_LOGIN_SCREEN_btn_continue_to_login"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.PrimaryText
            )
            // Same as kind 11: a full-size centered row showing the collected otp value. It
            // carries the same LoginViewModel requirement on strings.
            13 -> Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                renderText(
                    ((strings as Lazy<*>).value as LoginViewModel).otp.collectAsState().value,
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.PrimaryText,
                    textAlign = TextAlign.Center
                )
            }
            14 -> renderText(
                strings.value.getLabel("EDIT_PROFILE_SCREEN_btn_done"),
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White
            )
            15 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_continue"),
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White
            )
            16 -> renderText(
                strings.value.getLabel("FIRST_LOGIN_SCREEN_btn_continue_as_guest"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.SecondaryText
            )
            17 -> Text(strings.value.getLabel("COMMON_SCREEN_lbl_ok_dialog"))
            18 -> Text(strings.value.getLabel("COMMON_SCREEN_btn_cancel"))
            // Starts from headlineMedium but overrides its font size to 14 sdp converted to sp, so
            // only the weight and other style fields come from the theme.
            19 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_next"),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sdpToSp()),
                color = AppColors.PrimaryText,
                textAlign = TextAlign.Center
            )
            20 -> {
                // Like kind 6, this requires the scope to be PaddingValues and takes only its top
                // and bottom values.
                val contentPadding = scope as PaddingValues
                Column(
                    modifier = Modifier.padding(
                        start = 17.sdpToDp(),
                        top = contentPadding.calculateTopPadding(),
                        end = 17.sdpToDp(),
                        bottom = contentPadding.calculateBottomPadding()
                    )
                ) {
                    VerticalSpacer(height = 20)
                    StepIndicators.renderFourSteps("2", strings.value.getLabel("CHECKOUT_SCREEN_lbl_connection_details"))
                    // The list sits 10 sdp below the step indicator and leaves 20 sdp of bottom
                    // content padding so its last item does not end flush with the edge.
                    LazyColumn(
                        modifier = Modifier.padding(top = 10.sdpToDp()),
                        contentPadding = PaddingValues(bottom = 20.sdpToDp())
                    ) { }
                }
            }
            21 -> {
                // Icon of 17 sdp stacked above a 10 sdp help label. The icon's modifier is passed
                // through yp.c_2.F before use.
                Image(
                    painter = painterResource(R.drawable.help_menu_icon),
                    contentDescription = "",
                    modifier = yp.c_2.F(Modifier.size(17.sdpToDp()))
                )
                VerticalSpacer(height = 6)
                renderText(
                    strings.value.getLabel("COMMON_SCREEN_lbl_help"),
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 10.sdpToSp()),
                    color = Color.White
                )
            }
            22 -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_subscribe"),
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White
            )
            23 -> {
                // Full-width card with 17 sdp side margins, a 0.3 dp border and zero elevation.
                // The card's own scope is passed as the receiver when kind 24 is invoked.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdpToDp()),
                    shape = RoundedCornerShape(10),
                    colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.sdpToDp()),
                    border = BorderStroke(0.3.dp, AppColors.CardBorder)
                ) {
                    // Card content is the rewards history row
                    ScreenLambda(strings, 24)(this, currentComposer, 0)
                }
                // Spacing after the card, outside its border.
                VerticalSpacer(height = 10)
            }
            // Row with 14 sdp padding on every side, a 15 sdp icon, 10 units of horizontal gap and
            // a left-aligned label filling the rest of the width.
            24 -> Row(
                modifier = Modifier.padding(14.sdpToDp()).customClickable(onClick = { }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.history_reward),
                    contentDescription = "",
                    modifier = Modifier.size(15.sdpToDp())
                )
                HorizontalSpacer(width = 10)
                renderText(
                    strings.value.getLabel("REWARDS_SCREEN_lbl_history"),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
            }
            25 -> {
                // Spacers of 16 above and below frame the heading vertically; the heading itself
                // is indented 17 sdp.
                VerticalSpacer(height = 16)
                renderText(
                    strings.value.getLabel("REWARDS_SCREEN_btn_earn_more_rewards"),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(horizontal = 17.sdpToDp())
                )
                VerticalSpacer(height = 16)
            }
            26 -> {
                // SpaceBetween pushes the deals title to the start and the view-all link to the
                // end of the row.
                Row(
                    modifier = Modifier.padding(horizontal = 17.sdpToDp()).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    renderText(
                        strings.value.getLabel("LOYALTY_SCREEN_lbl_deals"),
                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 18.sdpToSp())
                    )
                    renderText(
                        strings.value.getLabel("SHOP_SCREEN_btn_view_all"),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.clickable(onClick = { }),
                        color = AppColors.LinkText
                    )
                }
                VerticalSpacer(height = 7)
            }
            27 -> {
                // Collecting ThemeState here makes a theme change recompose this label.
                val isBridavex = ThemeState.theme.collectAsState().value == AppTheme.BridavexTheme
                val buttonText = if (isBridavex) {
                    // The network is compared in lowercase, so "Postpaid" and "POSTPAID" both
                    // match. For example, Bridavex theme with network "Prepaid" gives "prepaid"
                    // and selects the uppercased recharge label. Any other theme always shows pay
                    // bill.
                    if (AppSession.getNetwork().lowercase() == "postpaid") {
                        strings.value.getLabel("DASHBOARD_SCREEN_btn_pay_bill").uppercase()
                    } else {
                        strings.value.getLabel("DASHBOARD_SCREEN_btn_recharge").uppercase()
                    }
                } else {
                    strings.value.getLabel("DASHBOARD_SCREEN_btn_pay_bill").uppercase()
                }
                renderText(
                    buttonText,
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 12.sdpToSp()),
                    color = Color.White
                )
                // Icon condition mirrors the label choice: with the Bridavex theme and network
                // "Prepaid", the recharge label gets a plus icon 5 units below it. Postpaid, or
                // any other theme, shows no icon.
                if (ThemeState.theme.collectAsState().value == AppTheme.BridavexTheme && AppSession.getNetwork().lowercase() != "postpaid") {
                    VerticalSpacer(height = 5)
                    Image(
                        painter = painterResource(R.drawable.plus_icon),
                        contentDescription = "plus_icon",
                        modifier = Modifier.size(8.sdpToDp())
                    )
                }
            }
            28 -> renderText(
                strings.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_lets_start"),
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White
            )
            else -> renderText(
                strings.value.getLabel("COMMON_SCREEN_btn_subscribe"),
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White
            )
        }
    }
}
