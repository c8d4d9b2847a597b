/*
 * Decodes an inner answer, where "text" and "answer" fill InnerAnswerBase's nullable properties
 * and "answer" holds plain strings rather than nested objects.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback

import base.InnerAnswerBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InnerAnswerResponse(
    @SerialName("text")
    override val text: String?,
    @SerialName("answer")
    override val answer: List<String>?,
) : InnerAnswerBase()
