/*
 * Text callback that marks its own index as selected, passes the text to onSelected, and then
 * stores the text in valueState.
 */
package app.paymentsuccess

import c1.IntRequestState
import androidx.compose.runtime.MutableState

class TextInputCallback(val index: Int, val onSelected: (String) -> Unit, val selectedState: IntRequestState, val valueState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        selectedState.intValue = this.index
        onSelected(text)
        this.valueState.value = text
    }
}
