/*
 * Shows the loading indicator, then suspends for 1300 milliseconds minus startTime; for example, a
 * startTime of 400 waits 900.
 */
package app.sync

import kotlinx.coroutines.delay
import ui2.showLoading

class ElapsedDelayLambda(private val startTime: Long) {
    suspend operator fun invoke() {
        showLoading()
        val wait = (1000 - startTime) + 300
        delay(wait)
    }
}
