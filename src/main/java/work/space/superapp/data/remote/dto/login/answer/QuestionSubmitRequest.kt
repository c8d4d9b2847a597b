/*
 * Holds the single answer string sent as a kotlinx-serializable request body.
 */
package work.space.superapp.data.remote.dto.login.answer

import kotlinx.serialization.Serializable

@Serializable
data class QuestionSubmitRequest(
    val answer: String
)
