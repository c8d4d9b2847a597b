/*
 * A kotlinx-serializable response holding one status string and extending BaseResponse.
 */
package work.space.superapp.data.remote.dto.login.answer

import kotlinx.serialization.Serializable
import base.BaseResponse

@Serializable
data class QuestionSubmitResponse(
    val status: String
) : BaseResponse()
