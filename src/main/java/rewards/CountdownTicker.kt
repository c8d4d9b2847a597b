package rewards

import androidx.compose.runtime.MutableLongState
import app.help.ui.millisUntilMidnight
import kotlinx.coroutines.delay

/**
 * Countdown ticker. While the bound value is above 0 the coroutine sleeps for a
 * second, refreshes the value via [millisUntilMidnight], and writes it back.
 */
internal class CountdownTicker(private val clock: MutableLongState) {
    suspend fun run() {
        // The loop stops once the value is 0 or below, so a value that starts at 0 never ticks.
        while (clock.longValue > 0L) {
            delay(1000L)
            clock.longValue = millisUntilMidnight()
        }
    }
}
