/*
 * Draws step-style progress bars as rows of Material 3 linear indicators, one per segment, where a
 * state value picks how full each segment is. Each composable first writes its fill fractions into
 * Ref.FloatRef holders, then hands each holder to an indicator through FloatRefSupplier, which
 * reads the holder's current value whenever the indicator asks for progress. The holders are
 * created anew on every recomposition, so the fills come from the state passed in that call.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import spacing.HorizontalSpace
import app.util4.AppHelpers
import kotlin.jvm.internal.Ref

/** Three-segment progress bar; the fill of each segment follows [state]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ThreeStateDots(state: DotState) {
    val d1 = Ref.FloatRef()
    val d2 = Ref.FloatRef()
    val d3 = Ref.FloatRef()

    // State One fills 25.8% of the first segment. Two completes the first segment and fills 25.8%
    // of the second. Three completes the first two and fills 47% of the third.
    when (state) {
        DotState.One -> {
            d1.element = 0.258f; d2.element = 0f; d3.element = 0f
        }

        DotState.Two -> {
            d1.element = 1f; d2.element = 0.258f; d3.element = 0f
        }

        DotState.Three -> {
            d1.element = 1f; d2.element = 1f; d3.element = 0.47f
        }
    }

    Row {
        // The empty drawStopIndicator lambda turns off the indicator's end-of-track stop mark, and
        // the butt caps with zero gap keep the fill edge square.
        LinearProgressIndicator(
            progress = FloatRefSupplier(d1, 2),
            modifier = Modifier.weight(1f).padding(AppHelpers.sdpToDp(5)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
        HorizontalSpace(2)
        // ProgressLambda(0) only casts its argument to DrawScope and draws nothing, so it matches
        // the empty lambdas on the other segments. The cast from (Any?) -> Any? works because both
        // are one-argument functions on the JVM, with the scope passed as the argument. remember
        // keeps one instance across recompositions.
        LinearProgressIndicator(
            progress = FloatRefSupplier(d2, 3),
            modifier = Modifier.weight(1f).padding(AppHelpers.sdpToDp(5)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = remember { ProgressLambda(0) } as (DrawScope.() -> Unit)
        )
        HorizontalSpace(2)
        // Weights of 1, 1 and 0.548 give this last segment about 0.548 / 2.548, roughly 21.5%, of
        // the width the three weighted segments share.
        LinearProgressIndicator(
            progress = FloatRefSupplier(d3, 4),
            modifier = Modifier.weight(0.548f).padding(AppHelpers.sdpToDp(5)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }
}

/** Two-segment progress bar; the fill of each segment follows [state]. */
@Composable
fun TwoStateDots(state: DotPair) {
    // Same scheme as ThreeStateDots with two equal segments: One fills 25.8% of the first segment,
    // and Two completes it and fills 25.8% of the second.
    val d1 = Ref.FloatRef()
    val d2 = Ref.FloatRef()

    when (state) {
        DotPair.One -> {
            d1.element = 0.258f; d2.element = 0f
        }

        DotPair.Two -> {
            d1.element = 1f; d2.element = 0.258f
        }
    }

    Row {
        LinearProgressIndicator(
            progress = FloatRefSupplier(d1, 0),
            modifier = Modifier.weight(1f).padding(AppHelpers.sdpToDp(5)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
        HorizontalSpace(2)
        LinearProgressIndicator(
            progress = FloatRefSupplier(d2, 1),
            modifier = Modifier.weight(1f).padding(AppHelpers.sdpToDp(5)),
            color = ColorTokens.indicatorColor,
            trackColor = ColorTokens.trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }
}
