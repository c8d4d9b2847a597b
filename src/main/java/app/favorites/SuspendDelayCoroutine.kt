package app.favorites

import app.panel.Repository

class SuspendDelayCoroutine(
    private val repository: Repository
) {

    /**
     * Only opens the repository; no state or callback is touched.
     */
    suspend fun run() {
        repository.open()
    }
}
