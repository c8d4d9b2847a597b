/*
 * Serializable request body carrying one identifier string.
 */
package helpandsupport.videotutorials

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName makes the property encode under the key identifier, whatever the Kotlin property is
 * called.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.helpandsupport.videotutorials.request.VideoTutorialsRequest")
data class VideoTutorialsRequest( @SerialName("identifier") val identifer : String)
