/*
 * Ticks once a second and writes each remaining-millisecond value into the shared Compose state
 * that the countdown label reads. On finish it sets that state to 0, because the last tick may not
 * reach zero. It then clears the running flag, logs, and calls the finish callback.
 */
package work.space.superapp.presentation.activities.user.rewards.history

import android.os.CountDownTimer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import work.space.superapp.config.common.logE

class CountdownTimerTask(
    private val timeRemain: MutableLongState,
    private val onTimerFinished: () -> Unit,
    private val isTimerRunning: MutableState<Boolean>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        timeRemain.longValue =  millisUntilFinished
    }

    override fun onFinish() {
        timeRemain.longValue = 0L
        isTimerRunning.value = false
        logE("timerStop","__TT")
        onTimerFinished()
    }
}
