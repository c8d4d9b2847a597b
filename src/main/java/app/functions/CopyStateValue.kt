package app.functions

import app.analytics4.AvatarPickerModel
import c1.MutableState

fun copyStateValue(model: AvatarPickerModel, state: MutableState<String>) {
    // Name is read once, so state gets the value it had at call time.
    val name = model.name
    state.value = name
}
