/*
 * Serializable request body carrying a required feedback answer and sub-answer string.
 */
package work.space.superapp.data.remote.dto.troubleshooting.request.initial.feedback

import kotlinx.serialization.Serializable

@Serializable
data class SubmitFeedBackRequest(
    val answer: String,
    val subAnswer: String,
)
