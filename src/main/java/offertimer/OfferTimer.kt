package offertimer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.AppText
import kotlinx.coroutines.delay
import sizing.scaledDp
import theme.AccentColor
import theme.BodyTextColor

/** An offer card's note line. */
@Composable
fun OfferNote(note: String) =
    AppText(note, MaterialTheme.typography.bodySmall, Modifier.padding(start = scaledDp(15)), BodyTextColor)

/** A limited offer's countdown: [label] and the time left (hh:mm:ss) from [millis], counting down each second; [onFinish] at zero. */
@Composable
fun OfferCountdown(label: String, millis: Long, onFinish: () -> Unit) {
    val left = remember { mutableLongStateOf(millis) }
    LaunchedEffect(Unit) {
        while (left.longValue > 0) {
            delay(1000)
            left.longValue -= 1000
        }
        onFinish()
    }
    val s = left.longValue.coerceAtLeast(0) / 1000
    AppText("%s %02d:%02d:%02d".format(label, s / 3600, s / 60 % 60, s % 60), MaterialTheme.typography.bodySmall,
        Modifier.padding(start = scaledDp(15)), AccentColor)
}
