/*
 * Keeps a shared CountDownTimer in step with isRunning: when running, any held timer is cancelled
 * and a new CountdownTimerTask starts from the stored remaining milliseconds; otherwise the held
 * timer is cancelled.
 */
package app.help.ui

import android.os.CountDownTimer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import work.space.superapp.presentation.activities.user.rewards.history.CountdownTimerTask

class TimerToggle(
    private val isRunning: MutableState<Boolean>,
    private val timerRef: MutableState<CountDownTimer?>,
    private val remaining: MutableLongState,
    private val onFinished: () -> Unit
) {
    fun update() {
        if (isRunning.value) {
            // Cancelling first leaves only one live timer behind timerRef.
            timerRef.value?.cancel()
            val initial = remaining.longValue
            timerRef.value = CountdownTimerTask(
                timeRemain = remaining,
                onTimerFinished = onFinished,
                isTimerRunning = isRunning,
                millisInFuture = initial
            ).start()
        } else {
            timerRef.value?.cancel()
        }
    }
}
