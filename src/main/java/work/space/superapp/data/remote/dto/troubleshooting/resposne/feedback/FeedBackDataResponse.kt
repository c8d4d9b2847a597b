/*
 * Wraps the feedback payload: the "questions" key decodes into an AnswerResponse and is null only
 * when the JSON value is null.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback

import base.FeedBackBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FeedBackDataResponse(
    @SerialName("questions")
    override val questions: AnswerResponse?
) : FeedBackBase()
