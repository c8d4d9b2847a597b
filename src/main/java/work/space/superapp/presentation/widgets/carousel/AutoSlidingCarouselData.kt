/*
 * Groups an auto-sliding carousel's settings in one immutable value. Item count and both paddings
 * are required; interval (3000 ms), color, spacing and auto-slide have defaults.
 */
package work.space.superapp.presentation.widgets.carousel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import work.space.superapp.theme.mainGrayColor

data class AutoSlidingCarouselData(
    val intervalMillis: Long = 3000L,
    val count: Int,
    val color: Color = mainGrayColor,
    val itemSpacing: Dp = 0.dp,
    val autoSlide: Boolean = true,
    val startPadding: Dp,
    val endPadding: Dp,
)
