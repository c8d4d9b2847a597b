package stateinit

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/** Initial values of the OTP dialog host's saved states: 7 shown (false), 8 the countdown (60 s), 9 the typed OTP (""). */
class StateFactories(val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        7 -> mutableStateOf(false)
        8 -> mutableIntStateOf(60)
        else -> mutableStateOf("")
    }
}
