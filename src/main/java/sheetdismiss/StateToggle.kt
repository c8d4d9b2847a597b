package sheetdismiss

import androidx.compose.runtime.MutableState

/**
 * A flag flipped by a tap (be/UiHelpers.kt: the schedule sheet's dismiss request, which closes the open sheet, and the
 * feedback intro's Next button, which opens the survey), written from those calls.
 */
@Suppress("UNCHECKED_CAST")
class StateToggle(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val flag = state as MutableState<Any?>
        flag.value = flag.value != true
    }
}
