/*
 * Draws a two-segment progress bar for a schedule-payment flow, with the fill of each segment
 * chosen from the given ScheduleState. ADD partly fills the first segment. OTP fills the first
 * segment and partly fills the second. The fractions are recomputed on every recomposition from
 * the argument and are not kept as Compose state.
 */
package work.space.superapp.presentation.activities.user.profile.newnumber.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import model.ScheduleState

import work.space.superapp.theme.Spacer
import work.space.superapp.theme.trackColor
import work.space.superapp.theme.bridavexTheme

@Composable
fun AddSchedulePaymentTopProgressBar(scheduleStates: ScheduleState) {

    // Both fractions start at 0, so any state other than ADD or OTP shows two empty segments.
    var progress1 = 0f
    var progress2 = 0f

    when (scheduleStates) {
        ScheduleState.ADD -> {
            // 0.23 + 0.028 = 0.258, so the first segment is about a quarter filled during the ADD
            // step.
            progress1 = 0.23f + 0.028f
            progress2 = 0f
        }

        ScheduleState.OTP -> {
            // In OTP the first step counts as done (1f), and the second segment starts at the same
            // 0.258 fraction.
            progress1 = 1f
            progress2 = 0.23f + 0.028f
        }
        else -> {
        }
    }

    // Both indicators use weight 1f, so they share the row width equally apart from the spacer.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The track is redrawn inset by 30px on each side behind the indicator
        LinearProgressIndicator(
            progress = { progress1 },
            modifier = Modifier
                .weight(1f)
                .height(5.sdp)
                .drawBehind {
                    // Subtracting 60 from the width removes 30px from each side, which matches the
                    // topLeft x offset of 30.
                    drawRect(
                        color = trackColor(),
                        topLeft = Offset(30f, 0f),
                        size = Size(size.width - 60f, size.height)
                    )
                },
            color = bridavexTheme,
            strokeCap = StrokeCap.Round,
            trackColor = trackColor(),
            gapSize = 0.dp,
            drawStopIndicator = {}
        )

        Spacer(2)

        LinearProgressIndicator(
            progress = { progress2 },
            modifier = Modifier
                .weight(1f)
                .height(5.sdp)
                .drawBehind {
                    // This uses the same inset track as the first segment, so both segments draw
                    // their background the same way.
                    drawRect(
                        color = trackColor(),
                        topLeft = Offset(30f, 0f),
                        size = Size(size.width - 60f, size.height)
                    )
                },
            color = bridavexTheme,
            strokeCap = StrokeCap.Round,
            trackColor = trackColor(),
            gapSize = 0.dp,
            drawStopIndicator = {}
        )

    }
}
