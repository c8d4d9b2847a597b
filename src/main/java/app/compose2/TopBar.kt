/*
 * Draws a top bar: a row of 50 scaled dp holding an optional back button at the start, either a
 * title or a centre icon in the middle, and a thin divider underneath. Back clicks pass through
 * GuardedLaunchAction with variant 0, which calls the handler only while the remembered flag is
 * set and then launches ResetAfterDelay to clear the flag for one second. The TopBar object takes
 * its arguments in compiled form, with a bitmask of the parameters left at their defaults, and
 * resolves them before calling the composable.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.dimens.scaledDp
import app.forms.AppText
import app.theme.ColorTokens
import com.telmetec.R
import kotlin.jvm.internal.Ref
import runtime.compose

@Composable
fun showTopBar(
    title: String = "",
    isLogoBlock: Boolean = false,
    showBackButton: Boolean = true,
    centerIcon: Int = R.drawable.uptcl_logo,
    backIcon: Int = R.drawable.arrow_back,
    iconTintColor: Color = ColorTokens.Title,
    modifier: Modifier = Modifier.background(Color.White),
    onBackButtonClick: () -> Unit
) {
    // Guards the back button against repeated clicks; remembered, so a recomposition within the
    // lockout keeps the guard.
    val clickEnabled = remember { Ref.BooleanRef().apply { element = true } }
    // The scope belongs to this composition, so the one-second lockout coroutines it launches are
    // cancelled when the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        Box(modifier = modifier.height(scaledDp(50)).fillMaxWidth(1f)) {
            // The back button depends on showBackButton. isLogoBlock only chooses between the
            // title and the centre icon.
            if (showBackButton) {
                // A new GuardedLaunchAction is built on each recomposition, but all of them share
                // clickEnabled, so a second tap within one second of the first does not reach
                // onBackButtonClick.
                IconButton(
                    onClick = GuardedLaunchAction(clickEnabled, onBackButtonClick, coroutineScope, 0),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = scaledDp(15), bottom = scaledDp(5), top = scaledDp(5))
                        .size(scaledDp(30))
                        .semantics { contentDescription = "Back" }
                ) {
                    // The image has no description of its own because the button's semantics
                    // already supply "Back".
                    Image(painter = painterResource(backIcon), contentDescription = null)
                }
            }
            if (!isLogoBlock) {
                AppText(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = scaledDp(10))
                        .align(Alignment.Center),
                    color = iconTintColor
                )
            } else {
                Image(
                    painter = painterResource(centerIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(scaledDp(48), scaledDp(20))
                )
            }
        }
        // The divider's 0.7 dp thickness is not scaled, unlike the other sizes in this bar.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f),
            thickness = 0.7.dp,
            color = ColorTokens.DividerLine
        )
    }
}

/** showTopBar in compiled form, as its callers reach it: bit n of [defaults] keeps parameter n's default. */
object TopBar {
    @JvmStatic
    fun showTopBar(
        title: String?, isLogoBlock: Boolean, showBackButton: Boolean, centerIcon: Int, backIcon: Int,
        iconTintColor: Long, modifier: Modifier?, onBackButtonClick: () -> Unit, composer: Composer, changed: Int,
        defaults: Int,
    ) = compose(composer) {
        // Each set default bit replaces the passed value, and a null title or modifier also falls
        // back even when its bit is clear. For example, defaults = 33 (the values 1 and 32) gives
        // an empty title and ColorTokens.Title, while the other five values pass through.
        // Otherwise iconTintColor is read as a packed Color from its raw Long bits.
        app.compose2.showTopBar(
            title = if (defaults and 1 != 0 || title == null) "" else title,
            isLogoBlock = if (defaults and 2 != 0) false else isLogoBlock,
            showBackButton = if (defaults and 4 != 0) true else showBackButton,
            centerIcon = if (defaults and 8 != 0) R.drawable.uptcl_logo else centerIcon,
            backIcon = if (defaults and 16 != 0) R.drawable.arrow_back else backIcon,
            iconTintColor = if (defaults and 32 != 0) ColorTokens.Title else Color(iconTintColor.toULong()),
            modifier = if (defaults and 64 != 0 || modifier == null) Modifier.background(Color.White) else modifier,
            onBackButtonClick = onBackButtonClick
        )
    }
}
