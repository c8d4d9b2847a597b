/*
 * Serializable feedback request carrying an answer and a sub-answer under a fixed serial name.
 */
package feedback.submit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.troubleshooting.request.initial.feedback.SubmitFeedBackRequest")
data class SubmitFeedBackRequest(val answer: String, val subAnswer: String)
