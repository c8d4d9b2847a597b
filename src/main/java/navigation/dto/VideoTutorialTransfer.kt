/*
 * Holds a nullable list of video tutorial details for serialization.
 */
package navigation.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each element needs a contextual serializer registered in the serializers module.
 */
@Serializable
data class VideoTutorialTransfer(val videoTutorialDetail: List<@Contextual Any>?)
