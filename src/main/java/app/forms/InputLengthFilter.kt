/*
 * Text-field change handler that accepts an edit only if it matches the regex within the length
 * limit, or if it shortens the current text. An accepted edit goes to the callback, is stored in
 * the state and clears the extra state. A rejected edit leaves all state unchanged.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import appstate.AppUtils

class InputLengthFilter(
    private val r: Regex,
    private val max: Int,
    private val threshold: Int,
    private val callback: (String) -> Unit,
    private val stateRef: MutableState<TextFieldValue>,
    private val extra: MutableState<String>
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        val text = it.text
        if (text.matches(r)) {
            // When max is 4, a match must also not exceed AppUtils.operatorCode in length.
            // Example: with threshold 11 and operatorCode 4, five matching characters are rejected
            // unless they are shorter than the current text.
            if (max == 4) {
                if ((text.length <= threshold && text.length <= AppUtils.operatorCode) || text.length < stateRef.value.text.length) {
                    callback(text)
                    stateRef.value = it
                    extra.value = ""
                }
                return
            } else if (text.length <= threshold || text.length < stateRef.value.text.length) {
                callback(text)
                stateRef.value = it
                extra.value = ""
                return
            }
        } else if (text.length < stateRef.value.text.length) {
            callback(text)
            stateRef.value = it
            extra.value = ""
        }

    }
}
