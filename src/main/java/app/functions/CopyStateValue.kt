/*
 * Copies the model's current name into the mutable state, overwriting its previous value.
 */
package app.functions

import app.analytics4.AvatarPickerModel
import androidx.compose.runtime.MutableState

fun copyStateValue(model: AvatarPickerModel, state: MutableState<String>) {
    val name = model.name
    state.value = name
}
