package commentinput

import androidx.compose.runtime.MutableState

/** The survey comment field's change handler (be/UiHelpers.kt SurveyQuestionContent), written from its call: keeps the typed value. */
@Suppress("UNCHECKED_CAST")
class TextValueUpdate(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
