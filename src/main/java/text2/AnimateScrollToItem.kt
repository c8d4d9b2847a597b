/*
 * Animates a pager toward a target index in three steps: it records the coerced target page, jumps
 * near a far target, then animates from 0 to the measured distance plus scrollOffset. One
 * ScrollMeasure supplies the visible range, the jump and the distance, and the same instance goes
 * to AnimationStepHandler with a shared float box. The jump must come before the distance is read.
 */
package text2

import b0.AnimationRunner
import b0.AnimationSpec
import e0.ScopeHolder
import k0.ScrollMeasure
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class AnimateScrollToItem(
    private val scope: ScopeHolder,
    private val state: TextStyleHolder,
    private val index: Int,
    private val scrollOffset: Float,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend fun invoke() {
        val measure = ScrollMeasure(scope, state, 1)
        state.animationTargetPage.updateValue(state.coercePage(index))

        val isForward = index > state.currentPage
        // For example, currentPage 10 and last visible 12 give 3 visible items.
        val visibleCount = measure.lastVisibleIndex() - state.currentPage + 1
        // When the target is far outside the visible range, jump close to it first
        // so that only the remaining distance is animated.
        if ((isForward && index > measure.lastVisibleIndex() || !isForward && index < state.currentPage) &&
            abs(index - state.currentPage) >= 3
        ) {
            // Forward to 20 from 10 with 3 visible lands on 17, and backward to 2 lands on 5. The
            // coercion keeps the jump from passing the current page.
            val preJumpIndex = if (isForward) {
                (index - visibleCount).coerceAtLeast(state.currentPage)
            } else {
                (visibleCount + index).coerceAtMost(state.currentPage)
            }
            measure.jumpTo(preJumpIndex, 0)
        }

        val target = measure.distanceTo(index) + scrollOffset
        val prevValue = Ref.FloatRef()
        AnimationRunner.animate(
            0f,
            target,
            animationSpec = animationSpec,
            block = AnimationStepHandler(prevValue, measure)
        )
    }
}
