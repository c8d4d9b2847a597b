/*
 * Holds the one identifier string sent when requesting video tutorials.
 */
package work.space.superapp.data.remote.dto.helpandsupport.videotutorials.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its JSON key is identifier, whatever the property is named.
 */
@Serializable
data class VideoTutorialsRequest(
    @SerialName(value = "identifier") val identifer: String,
)
