/*
 * Draws an animated circular progress ring with percentage and total labels centred inside it and
 * a title below it. The size preset chooses the radius, stroke width and spacing factor. A
 * saveable flag starts false, so the first frame targets 0; it is then set to true, which
 * retargets the animated value to data.percentage so the arc sweeps in. The canvas draws a full
 * background ring and then an arc scaled by that animated fraction.
 */
package work.space.superapp.presentation.widgets.circularbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.*
import model.ProgressData
import model.SpaceDivider
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.*

private fun createAnimationPlayedState(): MutableState<Boolean> {
    // Starting false makes the first composition target 0, so the ring begins empty and has
    // something to animate from.
    return mutableStateOf(false)
}

private fun setAnimationPlayedValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isAnimationPlayed(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun CircularProgressBar(
    data: ProgressData,
    radius: Dp = 41.sdp,
    color: Color = primaryBlue,
    backgroundColor: Color = backgroundGrey,
    strokeWidth: Dp = 4.sdp,
    animDuration: Int = 1000,
    animDelay: Int = 0,
    padding: Double = 1.0,
    dividerSize: SpaceDivider = SpaceDivider.Small,
    customAnimation: Boolean = false,
    totalTextColor: Color = blackTextColor,
    titleColor: Color = primaryBlue,
    percentTextColor: Color = primaryBlue,
) {
    // Only SpaceDivider.Custom uses the caller's radius, strokeWidth and padding; the other
    // presets replace them with fixed values. For example, Small draws at 33.sdp even though the
    // radius default is 41.sdp.
    val (scaledRadius: Dp, scaledWidth: Dp, scaledPadding: Double) = when (dividerSize) {
        SpaceDivider.Small -> {
            Triple(
                33.sdp, 4.dp, 1.0
            )
        }

        SpaceDivider.Medium -> {
            Triple(
                44.sdp, 4.dp, 1.25
            )
        }

        SpaceDivider.Large -> {
            Triple(
                50.sdp, 5.dp, 1.5
            )
        }

        SpaceDivider.Custom -> {
            Triple(
                radius, strokeWidth, padding
            )
        }
    }

    // rememberSaveable keeps the flag across recreation. A restored true makes the first target
    // data.percentage, and animateFloatAsState starts at its first target, so the sweep does not
    // replay.
    val animationPlayed = rememberSaveable { createAnimationPlayedState() }

    // The value is read as a fraction of a full turn: a percentage of 0.5 animates the sweep from
    // 0° up to 180°.
    val percentage by animateFloatAsState(
        targetValue = if (isAnimationPlayed(animationPlayed)) {
            data.percentage
        } else {
            0f
        },
        animationSpec = if (customAnimation) {
            // With customAnimation on, a bouncy spring drives the change, and animDuration and
            // animDelay have no effect.
            spring(
                dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow
            )
        } else {
            tween(durationMillis = animDuration, delayMillis = animDelay)
        },
        label = "",
    )
    // The constant key runs this once each time the composable enters composition. Setting the
    // flag after the first frame changes targetValue, and that change starts the animation.
    LaunchedEffect(key1 = true) {
        setAnimationPlayedValue(animationPlayed, true)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The outer box is a square one diameter wide. For example, Medium's 44.sdp radius gives
        // 88.sdp per side, and the canvas and label column fill the same square.
        Box(
            modifier = Modifier
                .width(scaledRadius * 2f)
                .height(scaledRadius * 2f),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier.size(scaledRadius * 2f),
                contentAlignment = Alignment.Center
            ) {
                Canvas(
                    Modifier.size(scaledRadius * 2f)
                ) {
                    drawProgressArcs(
                        backgroundColor = backgroundColor,
                        strokeWidth = scaledWidth,
                        progressColor = color,
                        progress = percentage,
                        scope = this
                    )
                }
            }
            // Labels are laid over the circle
            Column(
                modifier = Modifier.size(scaledRadius * 2),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomText(
                    text = data.percentageText,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontSize = if (dividerSize == SpaceDivider.Large) 18.ssp
                        else 13.ssp
                    ),
                    textColor = percentTextColor
                )
                Spacer(modifier = Modifier.size(2.sdp))
                CustomText(
                    text = data.totalText,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = if (dividerSize == SpaceDivider.Large) 12.ssp
                        else 10.ssp
                    ),
                    textColor = titleColor
                )
                // A total that is empty or only whitespace is skipped, which leaves two centred
                // lines instead of three.
                if (data.total.trim().isNotBlank()) {
                    CustomText(
                        text = data.total,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = if (dividerSize == SpaceDivider.Large) 12.ssp
                            else 10.ssp
                        ),
                        textColor = totalTextColor
                    )
                }
            }
        }
        // The gap is 10.sdp multiplied by the preset factor. For example, Large uses 1.5 and gives
        // 15 times the sdp unit's dp value, while Small keeps it at 10.
        Spacer(modifier = Modifier.size((10.sdp.value * scaledPadding).toFloat().dp))

        // Limiting the title to the ring's diameter keeps it no wider than the circle, so longer
        // titles wrap under it.
        CustomText(
            text = data.title,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = 10.ssp
            ),
            modifier = Modifier.width(scaledRadius * 2f),
            textColor = app_color
        )
    }
}

/**
 * Both arcs start at 270°, which is the top of the circle, and sweep clockwise with round caps.
 * The background arc always covers 360°, while the progress arc covers 360 × progress degrees, so
 * 0.25 paints a quarter ring. No size is passed to drawArc, so the arcs follow the canvas bounds.
 */
private fun drawProgressArcs(
    backgroundColor: Color,
    strokeWidth: Dp,
    progressColor: Color,
    progress: Float,
    scope: DrawScope
) {
    // Background arc
    scope.drawArc(
        color = backgroundColor,
        startAngle = 270f,
        sweepAngle = 360f,
        useCenter = false,
        style = Stroke(
            width = with(scope) { strokeWidth.toPx() },
            cap = StrokeCap.Round
        )
    )

    // Progress arc
    scope.drawArc(
        color = progressColor,
        startAngle = 270f,
        sweepAngle = 360 * progress,
        useCenter = false,
        style = Stroke(
            width = with(scope) { strokeWidth.toPx() },
            cap = StrokeCap.Round
        )
    )
}
