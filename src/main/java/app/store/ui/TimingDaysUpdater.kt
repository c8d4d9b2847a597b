/*
 * A two-argument callback that writes into two states, with kind choosing how the arguments are
 * read.
 */
package app.store.ui

import androidx.compose.runtime.MutableState
import java.util.ArrayList

class TimingDaysUpdater(
    private val timingState: MutableState<Any?>,
    private val daysState: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        // With kind 0, it stores the time string and the open status computed from the day list.
        // Any other kind stores whether isOpen holds and the text is non-blank, then the text
        // itself.
        when (kind) {
            0 -> {
                val time = first as String
                val days = second as ArrayList<WorkingDay>
                timingState.value = time
                days.toString()
                getOpenStatus(days)
                daysState.value = getOpenStatus(days)
            }
            else -> {
                val isOpen = first as Boolean
                val days = second as String

                // For example, (true, "  ") stores false.
                timingState.value = isOpen && !days.isBlank()
                daysState.value = days
            }
        }
    }
}
