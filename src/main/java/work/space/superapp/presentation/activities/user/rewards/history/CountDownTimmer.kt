/*
 * Shows countdowns for the rewards screen. The first counts down to the next local midnight by
 * reading the clock once a second. The second runs an Android CountDownTimer from a given number
 * of seconds. Both keep the remaining milliseconds in Compose state and show it through formatTime
 * as hh:mm:ss. The second composable shares its remaining time, running flag and timer holder with
 * CountdownTimerTask, which writes them, and with TimerDisposable, which cancels the held timer.
 */
package work.space.superapp.presentation.activities.user.rewards.history

import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Locale
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.startPadding
import work.space.superapp.theme.bridavexTheme

@Composable
fun CountdownTimer(
    onTimerFinished : ()->Unit
) {

    // inject returns a lazy holder, so Koin resolves the Translations instance on the first
    // translations.value read below.
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)

    // Seeded from the clock so the first frame already shows the time left instead of waiting one
    // second.
    var timeRemaining by remember { mutableStateOf(calculateTimeRemaining()) }

    // Keyed on a constant, so the loop starts once when the composable enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(true) {
        while (timeRemaining > 0) {
            delay(1000)  // Update every 1 second
            timeRemaining = calculateTimeRemaining()
        }
        // Runs only after the loop exits, once calculateTimeRemaining returns zero or less;
        // cancelling the effect skips this call.
        onTimerFinished()
    }

    Column (
        modifier = Modifier
            .padding(top = 7.sdp, bottom = 7.sdp, start = 15.sdp)
            .width( 176.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        CustomText(
            text = translations.value.getString("REWARDS_SCREEN_lbl_claim_your_reward_in"),
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = 10.ssp
            ),
            color = Color.White,
            textAlign = TextAlign.Start
        )

        Spacer(size = 6)

        // Display the time left
        CustomText(
            text = formatTime(timeRemaining),
            style = MaterialTheme.typography.headlineLarge.copy(
                fontSize = 18.ssp
            ),
            color = Color.White,
            textAlign = TextAlign.Start
        )

        Spacer(size = 6)

        CustomText(
            text = translations.value.getString("REWARDS_SCREEN_lbl_all_rewards_will_be_valid_till_midnight"),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 10.ssp
            ),
            color = Color.White,
            textAlign = TextAlign.Start)
    }
}


@Composable
fun CountdownTimerForAdd(
    onTimerFinished : ()->Unit,
    leftSeconds : Int?
) {
    // A null count is treated as zero, which starts the timer at 0 ms and shows an empty label.
    val seconds = leftSeconds ?: 0
    // Milliseconds left, kept by rememberSaveable across recreation so that a restarted timer
    // resumes from here. Example: 90 seconds gives 90000.
    var timeRemaining = rememberSaveable {
        mutableLongStateOf((seconds * 1000).toLong())
    }

    // CountdownTimerTask.onFinish also sets this to false, which changes the key of both effects
    // below.
    var isTimerRunning = rememberSaveable {
        mutableStateOf(true)
    }
    // Holds the live timer so the effects can cancel it; it uses plain remember, so it is not
    // saved.
    val countDownTimer = remember { mutableStateOf<CountDownTimer?>(null) }

    // When the running flag changes, and when the composable leaves composition, the previous
    // effect is disposed and cancels whatever timer is held.
    DisposableEffect(isTimerRunning.value) {
        TimerDisposable(countDownTimer)
    }

    // Reruns on every change of the running flag: true starts a fresh timer, false only cancels
    // the current one.
    LaunchedEffect(isTimerRunning.value) {
        if (isTimerRunning.value) {
            // Restart the timer from the remaining time
            countDownTimer.value?.cancel()

            // The task writes each tick into timeRemaining, so a later restart continues from the
            // last tick rather than from leftSeconds.
            val timer = CountdownTimerTask(timeRemaining, onTimerFinished, isTimerRunning, timeRemaining.longValue)
            // CountDownTimer.start returns the same timer, which is stored so later effects can
            // cancel it.
            countDownTimer.value = timer.start()
        } else {
            // Pause the timer here
            countDownTimer.value?.cancel()
        }
    }

    Column (
        modifier = Modifier.background(bridavexTheme),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Display the time left
        CustomText(
            text = formatTime(timeRemaining.longValue),
            style = MaterialTheme.typography.headlineLarge.copy(
                fontSize = 18.ssp
            ),
            modifier = Modifier.padding(horizontal = startPadding(), vertical = 8.sdp),
            color = Color.White,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Milliseconds from now until the next local midnight; lenient Calendar rolls hour 24 over to
 * 00:00 of the following day. Example: at 23:59:30 the result is 30000.
 */
fun calculateTimeRemaining(): Long {
    val currentTime = Calendar.getInstance()
    val midnight = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 24)  // Set time to midnight
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    return midnight.timeInMillis - currentTime.timeInMillis  // Time remaining until midnight
}

private fun formatTime(milliseconds: Long): String {
    // Zero or negative time shows as an empty string rather than 00:00:00.
    if (milliseconds <= 0) return  ""
    // Hours are not capped at 24; minutes and seconds are the remainders. Example: 3723000 ms
    // gives 1 h, 2 min and 3 s, printed "01:02:03". Locale.ENGLISH keeps the digits ASCII.
    val hours = milliseconds / (1000 * 60 * 60)
    val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = (milliseconds % (1000 * 60)) / 1000
    return String.format(Locale.ENGLISH,"%02d:%02d:%02d", hours, minutes, seconds)
}
