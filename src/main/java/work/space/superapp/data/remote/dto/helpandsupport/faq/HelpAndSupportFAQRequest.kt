/*
 * Serializable request body carrying a single non-null FAQ identifier, written under the JSON key
 * identifier.
 */
package work.space.superapp.data.remote.dto.helpandsupport.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpAndSupportFAQRequest(
    @SerialName("identifier")
    val identifer: String
) {
    companion object {}
}
