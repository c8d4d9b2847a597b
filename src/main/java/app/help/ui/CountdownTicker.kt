/*
 * Each second, sets a shared remaining time from millisUntilMidnight, then calls onFinish once it
 * is zero or below.
 */
package app.help.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CountdownTicker(
    private val remainingMillis: MutableState<Long>,
    private val onFinish: () -> Unit
) {
    suspend fun tick() {
        while (remainingMillis.value > 0) {
            delay(1000)
            val next = millisUntilMidnight()
            // A larger reading forces zero, ending the loop.
            remainingMillis.value = if (next > remainingMillis.value) 0L else next
        }
        onFinish()
    }
}
