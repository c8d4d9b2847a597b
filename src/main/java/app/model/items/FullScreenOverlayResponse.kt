/*
 * Holds one nullable overlay item, serialized by FullScreenOverlayResponseSerializer, and extends
 * BaseDetailItem.
 */
package app.model.items

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = FullScreenOverlayResponseSerializer::class)
data class FullScreenOverlayResponse(
    val screenOverlayLists: OverLayItemResponse?
): BaseDetailItem() {
    companion object
}
