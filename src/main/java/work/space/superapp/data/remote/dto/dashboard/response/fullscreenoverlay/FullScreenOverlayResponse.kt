/*
 * Serializable DTO that supplies model.FullScreenOverlay with one nullable overlay item.
 */
package work.space.superapp.data.remote.dto.dashboard.response.fullscreenoverlay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.FullScreenOverlay
import app.model.items.OverLayItemResponse

@Serializable
data class FullScreenOverlayResponse(
    @SerialName("screenOverlay")
    override val screenOverlayLists: OverLayItemResponse?
) : model.FullScreenOverlay()
