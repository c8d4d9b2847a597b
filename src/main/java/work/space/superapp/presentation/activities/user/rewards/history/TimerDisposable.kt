/*
 * Cancels whichever timer the shared state holds at dispose time, so a timer replaced after
 * creation is still the one stopped; a null holder does nothing.
 */
package work.space.superapp.presentation.activities.user.rewards.history

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class TimerDisposable(
    private val countDownTimerState: MutableState<CountDownTimer?>
) : DisposableEffectResult {

    override fun dispose() {
        countDownTimerState.value?.cancel()
    }
}
