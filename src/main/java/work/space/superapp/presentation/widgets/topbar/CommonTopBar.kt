/*
 * Draws a fixed-height top bar with an optional back icon at the start, a centered one-line title
 * or logo, and a thin divider underneath. showBack decides whether the back button exists at all,
 * and isLogo picks the logo image over the title text. Back clicks reach onBackClick through a
 * remembered flag that a coroutine turns off and then back on.
 */
package work.space.superapp.presentation.widgets.topbar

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText
import app.theme.ColorTokens.dividerColor
import work.space.superapp.theme.mainGrayColor as lightTextPrimary

@Composable
fun CommonTopBar(
    title: String = "", isLogo: Boolean = false, showBack: Boolean = true,
    logoRes: Int = R.drawable.uptcl_logo,
    backRes: Int = R.drawable.arrow_back,
    titleColor: Color = lightTextPrimary,
    modifier: Modifier = Modifier.background(Color.White),
    onBackClick: () -> Unit,
) {
    // Blocks repeated back presses for one second after a click
    var isEnable by remember { mutableStateOf(true) }
    // The scope is tied to this composable, so a pending re-enable coroutine is cancelled if the
    // bar leaves composition.
    val scope = rememberCoroutineScope()

    Column {
        // The caller's modifier comes first, so passing any modifier drops the default white
        // background, while the 50.sdp height and full width are always added after it.
        Box(
            modifier = modifier
                .height(50.sdp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Back Button
            if (showBack) {
                IconButton(onClick = {
                    if (isEnable) onBackClick()
                    scope.launch {
                        // The flag is cleared only after it has been checked, so the first press
                        // runs the callback. For example, a press at 0 ms calls back and a press
                        // at 400 ms is ignored.
                        isEnable = false
                        // Every click starts its own coroutine, ignored ones included, and each
                        // one sets the flag back to true 1000 ms after its own click.
                        delay(1000)
                        isEnable = true
                    }
                }, // Handling back press
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = 15.sdp,
                            top = 5.sdp,
                            bottom = 5.sdp
                        )
                        .size(30.sdp)
                        .semantics { contentDescription = "backPress" }) {
                    // The empty description leaves the icon itself unlabeled, while the enclosing
                    // button carries the backPress semantics label.
                    Image(
                        painter = painterResource(backRes),
                        contentDescription = "",
                        modifier = Modifier
                            .size(15.sdp)
                            .align(Alignment.Center)
                            .padding(end = 5.sdp)
                    )
                }
            }

            // Title or logo
            if (!isLogo) {
                // The title is limited to one line and ends with an ellipsis when it is wider than
                // the space left in the bar.
                CustomText(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.sdp)
                        .align(Alignment.Center),
                    color = titleColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                // The logo is laid out at 48 by 20 sdp whatever the drawable's own dimensions are.
                Image(
                    painter = painterResource(logoRes),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.sdp, 20.sdp)
                )
            }
        }
        // The divider sits below the Box inside the Column, so neither the caller's modifier nor
        // its background applies to it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.7.dp,
            color = dividerColor
        )
    }
}
