/*
 * Reads an index from the request state and scrolls the list state so that item sits at offset
 * zero.
 */
package app.loop

import androidx.compose.foundation.lazy.LazyListState
import app.state.IntRequestState

class AutoRefreshLoop(private val delegate: LazyListState, private val source: IntRequestState) {
    suspend fun run() {
        val value = source.currentValue()
        val shared = LazyListState.shared
        delegate.scrollToItem(value, 0)
    }
}
