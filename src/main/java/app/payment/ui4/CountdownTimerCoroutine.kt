/*
 * Advances a shared countdown by one second per tick() call and writes its label into timerText. A
 * count at or below zero instead starts a balance fetch, restores durationSeconds and clears the
 * label, without waiting.
 */
package app.payment.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.language.LanguageManager
import app.recharge2.RechargeViewModel
import app.ads.formatLabel
import kotlinx.coroutines.delay
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTimerCoroutine(
    private val durationSeconds: Int,
    private val timerState: MutableIntState,
    private val timerText: MutableState<String>,
    private val sessionProvider: Lazy<RechargeViewModel>,
) {

    suspend fun tick() {
        if (timerState.intValue <= 0) {
            sessionProvider.value.startFetchingBalance()
            timerState.intValue = durationSeconds
            timerText.value = ""
            return
        }
        delay(1000L)
        timerState.intValue = timerState.intValue - 1
        // Seconds are count mod 60 and minutes are count/60 mod 60, so hours drop. For example,
        // 125 ticks to 124 and shows "02 mins : 04 sec", while 60 ticks to 59 and shows "59 sec".
        val millis: Long = TimeUnit.SECONDS.toMillis(timerState.intValue.toLong())
        val seconds: Long = millis / 1000 % 60
        val minutes: Long = millis / 1000 / 60 % 60
        val answer: String = if (LanguageManager.isFirstLanguage()) {
            // English timer text is formatted with Locale.ENGLISH
            if (minutes == 0L) "$seconds sec" else java.lang.String.format(Locale.ENGLISH, "%02d mins : %02d sec", minutes, seconds)
        } else if (minutes == 0L) {
            seconds.toString() + "  " + " سیکنڈ  "
        } else {
            // This branch puts the seconds first, then the minutes label built by formatLabel.
            val minsUrdu: String = formatLabel("  ", "  منٹ : ", minutes)
            String.format(seconds.toString() + " سیکنڈ  " + minsUrdu)
        }
        timerText.value = answer
    }
}
