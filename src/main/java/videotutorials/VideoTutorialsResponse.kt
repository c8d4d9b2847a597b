/*
 * Serializable top-level wrapper holding a nullable list of tutorial categories.
 */
package videotutorials

import kotlinx.serialization.Serializable
import views.BaseView

@Serializable
data class VideoTutorialsResponse(
    val videoTutorials: List<VideoTutorialsItemResponse>?
)
    : BaseView()
