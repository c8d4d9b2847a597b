/*
 * Sets the given flag to true when run, which starts the progress animation.
 */
package app.progress

import androidx.compose.runtime.MutableState

class SetVisibleOnLaunch(
    private val visibleState: MutableState<Boolean>
) {
    suspend fun run() {
        visibleState.value = true
    }
}
