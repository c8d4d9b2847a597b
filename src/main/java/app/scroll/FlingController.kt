/*
 * Holds a reverse-direction flag and a Float animation spec for flings between chart entries.
 * performFling returns without using its entries or the ScrollState.
 */
package app.scroll

import anchor.ScrollDirection
import androidx.compose.animation.core.AnimationSpec
import chartdata.ChartEntry

class FlingController(
    val reverseDirection: Boolean,
    val animationSpec: AnimationSpec<Float>
) {

    init {
        ScrollDirection.Start
    }

    suspend fun performFling(from: ChartEntry, to: ChartEntry, state: ScrollState) {
        // Intentionally empty.
    }
}
