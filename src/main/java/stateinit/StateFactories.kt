package stateinit

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Initial values of the OTP dialog host's saved states: 7 shown (false), 8 the countdown (60 s), 9 the typed OTP ("");
 * 18, 20, 21 the schedule screens' sheet flags (app/schedulepayment/SchedulePaymentScreens.kt's dialog, sheet and
 * banner, under the name StateInitLambda): hidden.
 */
class StateFactories(val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        7, 18, 20, 21 -> mutableStateOf(false)
        8 -> mutableIntStateOf(60)
        else -> mutableStateOf("")
    }
}

/** The same initial values under the name the schedule screens' sheet hosts construct them by. */
typealias StateInitLambda = StateFactories
