/*
 * Provides a Modifier that places a fixed-width tab indicator centered under the selected tab and
 * slides it there with a 200 ms tween whenever the selected TabPosition changes. The caller passes
 * the current tab's position. The modifier fills the row's width, pins the indicator to the
 * bottom-start corner, and then shifts it by the animated x offset.
 */
package work.space.superapp.presentation.widgets.tabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import ir.kaaveh.sdpcompose.sdp

fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition
): Modifier = composed {
    // The inner composed only attaches inspector metadata for tooling; layout behaviour comes from
    // the returned chain.
    composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // The width scales with screen size through sdp. For example, if 70.sdp resolves to 70dp
        // and the tab has left 100dp and width 120dp, the offset is 100 + 60 - 35 = 125dp.
        val indicatorWidth: Dp = 70.sdp
        // Centers the indicator under the current tab
        val currentPosition: Dp by animateDpAsState(
            targetValue = currentTabPosition.left + (currentTabPosition.width / 2) - indicatorWidth / 2,
            animationSpec = tween(200, easing = FastOutSlowInEasing)
        )

        // wrapContentSize must come before offset and width so the indicator starts at the left
        // edge before it is shifted.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = currentPosition)
            .width(indicatorWidth)
    }
}
