package sheetactions

import androidx.compose.runtime.MutableState

/** The dismiss request of be/UiHelpers.kt ComplaintSheet's bottom sheet, written from its call: clears the flag that shows the sheet. */
@Suppress("UNCHECKED_CAST")
class DismissAction(private val visible: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
    }
}
