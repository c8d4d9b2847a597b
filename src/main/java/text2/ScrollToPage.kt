/*
 * Snaps a TextStyleHolder to a coerced page with zero offset, waiting on readySignal first so the
 * snap never runs early.
 */
package text2

import h0.RangeGuard

class ScrollToPage(private val state: TextStyleHolder) {

    suspend fun invoke(page: Int) {
        state.readySignal.await()

        val pageOffsetFraction = 0.0
        if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
            RangeGuard.fail("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
        }
        state.snapToPage(state.coercePage(page), 0f, true)
    }
}
