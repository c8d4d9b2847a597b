package answersubmit

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

/**
 * Only status is in the descriptor, so BaseDetailItem state is not written by this serializer.
 */
@Serializable
data class QuestionSubmitResponse(
    val status: String,
) : BaseDetailItem() {
    companion object
}
