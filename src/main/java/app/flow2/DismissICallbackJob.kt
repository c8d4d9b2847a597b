package app.flow2

import repository.*
import app.offers2.ScreenCallbacksLite

class DismissICallbackJob(
    private val service: Repository,
    private val owner: ScreenCallbacksLite
) {
    suspend fun run() {
        // The flag is disabled before the optional callback runs; a null callback is skipped.
        service.disableFlag()
        owner.onResult?.invoke(false)
    }
}
