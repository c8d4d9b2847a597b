/*
 * Carries an optional list of video detail items in serializable form.
 */
package work.space.superapp.data.navigation.dto

import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem

/**
 * A null list stays distinct from an empty one.
 */
@Serializable
data class VideoTutorialTransfer(
    val videoTutorialDetail: List<VideoDetailItem>?,
)
