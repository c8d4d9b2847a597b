package schedulesheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The first value of be/UiHelpers.kt SchedulePaymentSheet's saved sheet flag (its rememberSaveable's init), written from its call: hidden. */
class InitialSheetState(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
