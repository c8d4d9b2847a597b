/*
 * One deserialized scoreboard row; every field, numbers included, is a nullable String that
 * callers must null-check and parse.
 */
package app.login.scoreboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreBoardItemResponse(
    @SerialName(value = "index")
     val index: String?,
    @SerialName(value = "name")
     val name: String?,
    @SerialName(value = "claimedRewardGB")
     val claimedRewardGB: String?,
    @SerialName(value = "totalRuns")
     val totalRuns: String?

)
