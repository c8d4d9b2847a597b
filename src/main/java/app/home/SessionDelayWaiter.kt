/*
 * Waits 15 000 ms by suspending, so the thread stays free while it waits.
 */
package app.home

import kotlinx.coroutines.delay

class SessionDelayWaiter(private val parameter: Int) {
    suspend fun run() {
        delay(15 * 1000.toLong())
    }
}
