package ratingoptions

import androidx.compose.runtime.MutableState

/**
 * A survey rating's select handler (be/UiHelpers.kt SurveyQuestionContent: very bad, okay, excellent), written from its
 * calls: the tapped option's label becomes the chosen rating and the comment field is shown.
 */
@Suppress("UNCHECKED_CAST")
class SelectRating(private val selectedRating: MutableState<*>, private val showComment: MutableState<*>, private val index: Int) : (Any?) -> Unit {
    override fun invoke(label: Any?) {
        (selectedRating as MutableState<Any?>).value = label as String
        (showComment as MutableState<Any?>).value = true
    }
}
