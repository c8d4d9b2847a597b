/*
 * Builds the white, round-cornered help card that explains the login ID: a close button in the top
 * end corner, a heading, and three banners. All text is looked up by key in the lazily loaded
 * LocalizedLabels. Each banner's image string is read from one of three StateFlows on the
 * VerificationViewModel, so the card recomposes whenever one of those flows emits. The layout
 * direction comes from ThemeState and is provided before any child is placed, so start and end
 * alignments follow the current language.
 */
package app.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import app.addnumber.ToggleAction
import app.contactinfo.VerificationViewModel
import app.language.LocalizedLabels
import app.theme.AppColors
import app.theme.ThemeState
import spacing.VerticalSpacer
import components.AppText
import app.util4.sdpToDp
import com.telmetec.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun LoginIdHelpContent(
    state: VerificationViewModel,
    labels: Lazy<LocalizedLabels>
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(sdpToDp(10)),
        color = Color.White
    ) {
        // Providing the direction once here makes TopEnd, Start and the banners' BottomEnd images
        // flip together. In a right-to-left direction the close button sits at the top left.
        CompositionLocalProvider(
            LocalLayoutDirection provides ThemeState.currentLayoutDirection()
        ) {
            Box {
                // Each tap builds a new ToggleAction with this view model and action 1 and runs it
                // at once, so no action object is kept between clicks.
                IconButton(
                    onClick = { ToggleAction(state, 1).invoke() },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = sdpToDp(10))
                        .size(sdpToDp(35))
                        .semantics { }
                        .clickable(onClick = { })
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                // Later children of a Box are drawn over earlier ones, so this column is layered
                // above the close button. The leading spacer pushes the heading down from the
                // card's top edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sdpToDp(17))
                        .align(Alignment.TopCenter),
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(30)
                    AppText(
                        text = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_title_what_is_my_login_id"),
                        style = MaterialTheme.typography.headlineMedium,
                        modifier = Modifier.align(Alignment.Start),
                        color = AppColors.textColor
                    )
                    VerticalSpacer(13)
                    // The image model is the current value of the selected-card flow, with null
                    // turned into an empty string by orEmpty. The drawable is used only as the
                    // placeholder. The size pair gives a 14 by 63 image box before sdpToDp
                    // scaling.
                    renderInfoBanner(
                        title = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_bridavex"),
                        description = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_bridavex_login_info"),
                        iconRes = (state.selectedCardState as StateFlow<String?>).collectAsState().value.orEmpty(),
                        iconResId = R.drawable.bridavex_dialog,
                        iconHeightDp = 14,
                        iconWidthDp = 63
                    )
                    // This banner follows the same pattern but reads the address flow and uses a
                    // 20 by 49 image box.
                    renderInfoBanner(
                        title = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_flash_fiber"),
                        description = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_flash_fiber_login_info"),
                        iconRes = (state.selectedAddressState as StateFlow<String?>).collectAsState().value.orEmpty(),
                        iconResId = R.drawable.ptcl_dialog,
                        iconHeightDp = 20,
                        iconWidthDp = 49
                    )
                    // The third banner reads errorState, so any change to that flow's value also
                    // recomposes this card.
                    renderInfoBanner(
                        title = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_charJi"),
                        description = labels.value.getLabel("WHAT_IS_MY_LOGIN_ID_lbl_charJi_login_info"),
                        iconRes = (state.errorState as StateFlow<String?>).collectAsState().value.orEmpty(),
                        iconResId = R.drawable.charji_dialog,
                        iconHeightDp = 21,
                        iconWidthDp = 42
                    )
                    // This spacer matches the 30 at the top, so the card has equal space above the
                    // heading and below the last banner.
                    VerticalSpacer(30)
                }
            }
        }
    }
}
