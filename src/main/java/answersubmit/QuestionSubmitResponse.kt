/*
 * Wraps a required status string as a BaseDetailItem, built through the checking two-argument
 * constructor when it is decoded.
 */
package answersubmit

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class QuestionSubmitResponse(
    val status: String,
) : BaseDetailItem() {
    // Decoding constructor: fails when status was not read.
    constructor(seen: Int, status: String?) : this(status.also { if (1 != (seen and 1)) wo.throwMissingFieldException(seen, 1, QuestionSubmitResponseSerializer.descriptor) }!!)

    companion object
}
