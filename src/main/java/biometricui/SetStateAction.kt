package biometricui

import androidx.compose.runtime.MutableState

/** The toggle of SheetScreenContent's plan options, declared nowhere: writes the toggled value into its state. */
class SetStateAction(val state: MutableState<Boolean>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as Boolean
    }
}
