/*
 * Renders a two-column row for use inside a column. The left 60% of the padded width stacks the
 * title, the subtitle and, when showContinue is false, a continue button. The right 40% shows an
 * image picked from count. All properties are fixed at construction, so changing what the card
 * shows needs a new instance. The class is itself the composable function type, so Compose calls
 * invoke with the caller's ColumnScope.
 */
package app.ui.card2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.checkout.ScreenLambda
import app.compose.CoroutineLauncher
import app.remote.MiscUtils
import spacing.AppUtils
import app.theme.ColorTokens
import app.util4.AppHelpers
import kotlin.Lazy
import app.forms.TextComposables
import androidx.compose.foundation.layout.ColumnScope
import z0.qc_2
import z0.f
import z0.l

/**
 * Card with a title, a subtitle, an optional continue button and an image chosen by count. It can
 * be passed wherever a composable taking ColumnScope is expected.
 */
class ContinueCard(
    val title: String,
    val subtitle: String,
    val showContinue: Boolean,
    val onContinue: ((Boolean) -> Unit),
    val lazyDetails: Lazy<*>,
    val count: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth()
            .padding(horizontal = AppHelpers.sdpToDp(11))) {
            // Weights 0.6 here and 0.4 on the image column split the row's inner width 60/40. The
            // vertical padding is 20 on the text side against 18 on the image side.
            Column(modifier = Modifier.wrapContentHeight()
                .weight(.6f)
                .padding(vertical = AppHelpers.sdpToDp(20))) {
                TextComposables.AppText(
                    text = title,
                    style = qc_2.a.current.f.copy(
                        lineHeight = AppHelpers.sspToSp(14)
                    ),
                    color = ColorTokens.textPrimary,
                    textAlign = TextAlign.Start
                )
                // Fixed gaps of 8 and then 11 separate the title, the subtitle and the button
                // slot.
                AppUtils.verticalSpacer(height = 8)
                TextComposables.AppText(
                    text = subtitle,
                    style = qc_2.a.current.l,
                    color = ColorTokens.textPrimary,
                    textAlign = TextAlign.Start,
                    fontSize = AppHelpers.sspToSp(14)
                )
                AppUtils.verticalSpacer(height = 11)
                // The button is drawn only when showContinue is false, so the value handed to
                // onContinue on click is always false. A true flag hides the button, and the text
                // column then ends with the 11-unit spacer.
                if (showContinue.not()) {
                    // The click reports through onContinue. Alongside it, lazyDetails is wrapped
                    // in a ScreenLambda and passed as the button's click model.
                    TextComposables.AppButton(
                        modifier = Modifier
                            .width(AppHelpers.sdpToDp(124))
                            .height(AppHelpers.sdpToDp(31)),
                        label = "continue",
                        onClick = { onContinue(showContinue) },
                        onClickModel = ScreenLambda(lazyDetails)
                    )
                }
            }
            Column(modifier = Modifier.wrapContentHeight()
                .weight(.4f)
                .padding(vertical = AppHelpers.sdpToDp(18))) {
                // Empty title and description are passed, so count alone decides the image through
                // CoroutineLauncher.imageResource. The image is a fixed 103-unit square whatever
                // the column's width.
                MiscUtils.imageView(
                    title = "",
                    description = "",
                    modifier = Modifier
                        .size(AppHelpers.sdpToDp(103)),
                    image = CoroutineLauncher.imageResource(count)
                )
            }
        }

    }
}
