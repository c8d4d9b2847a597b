/*
 * Models a feedback choice as Answer, Comment or Custom text, or NotSelected carrying an empty
 * text.
 */
package work.space.superapp.presentation.activities.user.troubleshoot.feedback

sealed class Experience(val text: String) {
    data class Answer(val value: String) : Experience(value)
    data class Comment(val value: String) : Experience(value)
    data class Custom(val value: String) : Experience(value)
    class NotSelected: Experience("")
}
