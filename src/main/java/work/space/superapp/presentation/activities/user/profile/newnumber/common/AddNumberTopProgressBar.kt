/*
 * Draws the segmented progress bar at the top of the add-number flow. Each composable maps its
 * step enum to a list of fill fractions, one per segment. It then emits one
 * LinearProgressIndicator per fraction in a Row, with a Spacer(2) before every segment except the
 * first. Segments before the current step are full, the current one is partly filled, and later
 * ones are empty.
 */
package work.space.superapp.presentation.activities.user.profile.newnumber.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import steps.AddNumberStep
import steps.AddNumberTwoStep
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.trackColor
import work.space.superapp.theme.bridavexTheme

@Composable
fun AddNumberTopProgressBar(step: AddNumberStep) {
    // The size of this list sets the segment count, and each branch below rebuilds it by index at
    // the same size.
    var progressValues = listOf(0f, 0f, 0f)

    when (step) {
        AddNumberStep.ADD -> {
            progressValues = progressValues.mapIndexed { index, _ ->
                when (index) {
                    0 -> 0.258f
                    else -> 0f
                }
            }
        }

        // Example: at OTP the fractions become [1, 0.258, 0], so the first segment is full, the
        // second is about a quarter filled and the third is empty.
        AddNumberStep.OTP -> {
            progressValues = progressValues.mapIndexed { index, _ ->
                when (index) {
                    0 -> 1f
                    1 -> 0.258f
                    else -> 0f
                }
            }
        }

        AddNumberStep.LINK -> {
            progressValues = progressValues.mapIndexed { index, _ ->
                when (index) {
                    0 -> 1f
                    1 -> 1f
                    2 -> 0.47f
                    else -> 0f
                }
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        progressValues.mapIndexed { index, progress ->
            if (index != 0) Spacer(2)
            // The Row splits its width by weight: with weights 1, 1 and 0.548, the last segment
            // gets 0.548 / 2.548, about 21.5% of the width left after the spacers.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    // The last segment is narrower than the others
                    .weight(if (index == progressValues.lastIndex) 0.548f else 1f)
                    .height(5.sdp),
                color = bridavexTheme,
                trackColor = trackColor,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = { }
            )
        }

    }
}

@Composable
fun AddNumberTopTwoProgressBarSteps(step: AddNumberTwoStep) {
    // Two segments of equal weight, so each takes half the width left after the single spacer.
    var progressValues = listOf(0f, 0f)

    when (step) {
        AddNumberTwoStep.FIRST -> {
            progressValues = progressValues.mapIndexed { index, _ ->
                when (index) {
                    0 -> 0.258f
                    else -> 0f
                }
            }
        }

        // At SECOND the fractions are [1, 0.258]: the first segment is complete and the second has
        // just started.
        AddNumberTwoStep.SECOND -> {
            progressValues = progressValues.mapIndexed { index, _ ->
                when (index) {
                    0 -> 1f
                    1 -> 0.258f
                    else -> 0f
                }
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        progressValues.mapIndexed { index, progress ->
            if (index != 0) Spacer(2)
            // An empty drawStopIndicator and a zero gapSize draw no end dot and no gap between
            // fill and track, so each segment shows as a plain bar.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .weight(1f)
                    .height(5.sdp),
                color = bridavexTheme,
                trackColor = trackColor,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
        }

    }
}
