/*
 * Scoreboard payload extending BaseResponse; both the list and each of its entries may be null.
 */
package app.login.scoreboard

import app.response.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreBoardResponse(
    @SerialName(value = "backgroundImage")
     val backgroundImage: String?,
    @SerialName(value = "scoreBoard")
     val scoreBoard: List<ScoreBoardItemResponse?>?

) : BaseResponse()
