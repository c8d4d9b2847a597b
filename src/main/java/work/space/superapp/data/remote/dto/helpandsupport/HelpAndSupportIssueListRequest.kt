/*
 * Serializable request body with one nullable string under the JSON key showingOption.
 */
package work.space.superapp.data.remote.dto.helpandsupport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpAndSupportIssueListRequest(
    @SerialName("showingOption")
    val showingOption:String?

)
