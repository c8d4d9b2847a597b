/*
 * Holds one feedback question: its nullable text and nested answer, overriding QuestionItem's
 * properties.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback

import base.QuestionItem
import kotlinx.serialization.Serializable

@Serializable
class InnerQuestionsResponse(
    override val text: String?,
    override val question: InnerAnswerResponse?
) : QuestionItem()
