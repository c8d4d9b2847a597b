/*
 * Draws a circular progress card: a ring that animates from empty to the item's percentage, with
 * usage, usage type and an optional total centred inside it and the category below.
 * CircularProgressItemView picks the ring geometry from the card style, flips a saveable flag
 * through SetVisibleOnLaunch on first composition, and feeds the resulting animated value to a
 * CircularProgressDrawer on a Canvas.
 */
package app.progress

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.AppText
import dimens.scaledDp
import dimens.scaledSp
import theme.CategoryTextColor
import theme.ProgressTrackColor
import theme.TotalTextColor
import theme.primaryTextColor
import z0.f
import z0.l

@Composable
fun CircularProgressItemView(
    item: CircularProgressItem,
    size: Dp = scaledDp(41),
    progressColor: Color,
    trackColor: Color = ProgressTrackColor,
    strokeWidth: Dp = scaledDp(4),
    animationDuration: Int = 1000,
    spacingScale: Double = 1.0,
    cardStyle: CardStyle = CardStyle.Small,
    totalColor: Color = TotalTextColor,
    usageTypeColor: Color = primaryTextColor(),
    usageColor: Color = primaryTextColor()
) {
    // Ring radius, stroke and spacing per card style; the last style uses the given values.
    val radius: Dp
    val ringStroke: Dp
    val spacerScale: Double
    // Dispatches on the enum's ordinal, so reordering CardStyle entries changes which geometry
    // each style gets; ordinal 2, for instance, yields a scaledDp(50) radius, a 5.dp stroke and a
    // 1.5 spacing scale.
    when (cardStyle.ordinal) {
        0 -> {
            radius = scaledDp(33)
            ringStroke = 4.dp
            spacerScale = 1.0
        }
        1 -> {
            radius = scaledDp(44)
            ringStroke = 4.dp
            spacerScale = 1.25
        }
        2 -> {
            radius = scaledDp(50)
            ringStroke = 5.dp
            spacerScale = 1.5
        }
        3 -> {
            ringStroke = strokeWidth
            // The size parameter is used as a radius, so the ring spans twice it: the default
            // scaledDp(41) gives a width of scaledDp(41) * 2.
            radius = size
            spacerScale = spacingScale
        }
        else -> throw NoWhenBranchMatchedException()
    }

    // Starts false so the first target is 0; being saveable, a recreated screen restores true and
    // animateFloatAsState starts at the percentage, skipping the sweep.
    val progressValue = rememberSaveable { mutableStateOf(false) }
    val progressAnimation = animateFloatAsState(
        targetValue = if (progressValue.value) item.percentage else 0f,
        animationSpec = tween(durationMillis = animationDuration),
        label = ""
    )

    // Keyed on a constant, so it runs once when the view enters composition; setting the flag
    // retargets the animation to item.percentage over animationDuration ms.
    LaunchedEffect(true) {
        SetVisibleOnLaunch(progressValue).run()
    }

    val diameter = radius * 2
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The Canvas and the text column share one diameter-sized box, so the labels sit centred
        // over the ring.
        Box(modifier = Modifier.width(diameter).height(diameter)) {
            Box(modifier = Modifier.size(diameter), contentAlignment = Alignment.Center) {
                Canvas(
                    modifier = Modifier.size(diameter),
                    onDraw = CircularProgressDrawer(trackColor, ringStroke, progressColor, progressAnimation)
                )
            }
            Column(
                modifier = Modifier.size(diameter),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    text = item.usage,
                    style = MaterialTheme.typography.f.copy(
                        fontSize = if (cardStyle == CardStyle.Large) scaledSp(18) else scaledSp(13)
                    ),
                    color = usageColor
                )
                Spacer(modifier = Modifier.height(scaledDp(2)))
                AppText(
                    text = item.usageType,
                    style = MaterialTheme.typography.l.copy(
                        fontSize = if (cardStyle == CardStyle.Large) scaledSp(12) else scaledSp(10)
                    ),
                    color = usageTypeColor
                )
                // A blank or whitespace-only total is not rendered, leaving two lines in the
                // column instead of three.
                if (!item.total.trim().isBlank()) {
                    AppText(
                        text = item.total,
                        style = MaterialTheme.typography.l.copy(
                            fontSize = if (cardStyle == CardStyle.Large) scaledSp(12) else scaledSp(10)
                        ),
                        color = totalColor
                    )
                }
            }
        }
        // The gap scales with the style: with spacerScale 1.5 and a scaledDp(10) of 10.dp, the gap
        // is 15.dp.
        Spacer(modifier = Modifier.size((scaledDp(10).value * spacerScale).toFloat().dp))
        AppText(
            text = item.category,
            style = MaterialTheme.typography.f.copy(fontSize = scaledSp(10)),
            modifier = Modifier.width(diameter),
            color = CategoryTextColor
        )
    }
}
