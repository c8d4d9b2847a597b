/*
 * Serializable tutorial category: its name, sort order as text, and a nullable list of video
 * detail items.
 */
package videotutorials

import app.helpsupport.videodetail.VideoDetailItem
import kotlinx.serialization.Serializable
import views.BaseDialog

@Serializable
data class VideoTutorialsItemResponse(
    val tutorialCategory: String?,
    val sortOrder: String?,
    val videoTutorialDetail:List<VideoDetailItem>?
):BaseDialog()
