package app.favorites

import controls.Repository

class SuspendDelayCoroutine(
    private val repository: Repository
) {

    /**
     * Only opens the repository; no state or callback is touched.
     */
    suspend fun run() {
        repository.show()
    }
}
