/*
 * Passes the state's value to the callback, failing on null or non-String values.
 */
package app.functions

import androidx.compose.runtime.MutableState

fun consumeStateValue(state: MutableState<*>, callback: (String) -> Unit) {
    val value = state.value as String
    callback(value)
}
