/*
 * Draws a two-segment progress row whose segments have round caps and an extra strip drawn behind
 * each indicator. As in the dot bars, fills go into fresh FloatRef holders that are read through
 * FloatRefSupplier. ProgressLambda instances supply the drawing behind each indicator and the stop
 * indicators.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import spacing.HorizontalSpace
import app.util4.AppHelpers
import kotlin.jvm.internal.Ref

/** Two rounded segments with an inset track behind each; the third state leaves both empty. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TwoStateRow(state: DotState) {
    val p1 = Ref.FloatRef()
    val p2 = Ref.FloatRef()

    // DotState.Three falls to the empty else branch, so both holders keep their initial 0f and
    // neither segment shows any fill.
    when (state) {
        DotState.One -> {
            p1.element = 0.258f; p2.element = 0f
        }

        DotState.Two -> {
            p1.element = 1f; p2.element = 0.258f
        }

        else -> {}
    }

    Row {
        // drawBehind comes after padding, so ProgressLambda(1) draws its 30px-inset strip inside
        // the padded area, underneath the indicator. ProgressLambda(2), used as the stop
        // indicator, draws nothing.
        LinearProgressIndicator(
            progress = FloatRefSupplier(p1, 5),
            modifier = Modifier.weight(1f).padding(AppHelpers.sdpToDp(5))
                .drawBehind(remember { ProgressLambda(1) } as (DrawScope.() -> Unit)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = remember { ProgressLambda(2) } as (DrawScope.() -> Unit)
        )
        HorizontalSpace(2)
        // Index 3 repeats the 30px-inset strip and index 4 the empty stop indicator.
        LinearProgressIndicator(
            progress = FloatRefSupplier(p2, 6),
            modifier = Modifier.weight(1f).padding(AppHelpers.sdpToDp(5))
                .drawBehind(remember { ProgressLambda(3) } as (DrawScope.() -> Unit)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = remember { ProgressLambda(4) } as (DrawScope.() -> Unit)
        )
    }
}
