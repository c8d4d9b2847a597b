/*
 * Holds one add-on of a tracked product as three nullable strings, read and written by
 * TrackOrderAddOnItemResponseSerializer.
 */
package track_order

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable
import wo.b1_2

@Serializable
data class TrackOrderAddOnItemResponse(
    val addonPrice: String?,
    val addonName: String?,
    val addonId: String?
) : BaseDetailItem() {
    // Decoding constructor: every field must have been seen
    constructor(seen0: Int, addonPrice: String?, addonName: String?, addonId: String?) : this(
        addonPrice,
        addonName,
        addonId
    ) {
        // Bits 1, 2 and 4 stand for the three fields; a mask of 3 lacks addonId and goes to
        // b1_2.h.
        if (7 != (seen0 and 7)) {
            b1_2.h(seen0, 7, TrackOrderAddOnItemResponseSerializer.descriptor)
        }
    }

    companion object
}
