package app.loop

import lists.FieldState
import app.state.IntRequestState

class AutoRefreshLoop(private val delegate: FieldState, private val source: IntRequestState) {
    suspend fun run() {
        // Reads the source once per call; later changes need another run.
        val value = source.currentValue()
        val shared = FieldState.shared
        delegate.scrollToItem(value, 0)
    }
}
