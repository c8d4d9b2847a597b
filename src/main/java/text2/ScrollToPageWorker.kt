/*
 * Launches a scroll on the holder with the default execution mode and ScrollAction(2, null).
 */
package text2

import app.ui.node.ExecutionMode
import e0.ScrollAction

class ScrollToPageWorker(private val state: TextStyleHolder) {

     suspend fun invoke() {
         state.scroll(ExecutionMode.Default, ScrollAction(2, null))
    }
}
