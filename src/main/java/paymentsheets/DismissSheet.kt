package paymentsheets

import androidx.compose.runtime.MutableState

/** The dismiss request of be/UiHelpers.kt PaymentMethodSheet's bottom sheet, written from its call: clears the flag that shows the sheet. */
@Suppress("UNCHECKED_CAST")
class DismissSheet(private val visible: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
    }
}
