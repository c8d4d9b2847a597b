/*
 * Serializable request body with two required, non-null strings; SerialName keeps the JSON keys
 * fixed if the properties are renamed.
 */
package work.space.superapp.data.remote.dto.helpandsupport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpAndSupportRequest(
    @SerialName("identifer")
    val identifer:String,
    @SerialName("userType")
    val userType:String
)
