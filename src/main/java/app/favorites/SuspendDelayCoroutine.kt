/*
 * Suspends while showing the given bottom sheet and does no other work.
 */
package app.favorites

import androidx.compose.material3.SheetState

class SuspendDelayCoroutine(
    private val repository: SheetState
) {

    suspend fun run() {
        repository.show()
    }
}
