/*
 * Decodes a feedback answer object; the JSON keys "text" and "answer" must both be present, though
 * either may be null.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback

import base.AnswerBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerResponse(
    @SerialName("text")
    override val text: String?,
    @SerialName("answer")
    override val answer: List<InnerQuestionsResponse>?,
) : AnswerBase()
