package track_order

import app.forms.ScreenActionProvider
import response.BaseResponse
import kotlinx.serialization.Serializable
import wo.b1_2

@Serializable
data class TrackOrderResponse(val list: List<TrackOrderItemResponse>?) : BaseResponse() {
    // Decoding constructor: the list field must have been seen
    constructor(seen0: Int, list: List<TrackOrderItemResponse>?) : this(list) {
        // Mask 1 is bit 0, for "list". seen0 = 0 means the key was absent and leads to b1_2.h.
        if (1 != (seen0 and 1)) {
            b1_2.h(seen0, 1, TrackOrderResponseSerializer.descriptor)
        }
    }

    /**
     * PUBLICATION mode may run the initializer more than once under contention, but every reader
     * gets the same published value.
     */
    companion object {
        // Lazily built serializer for the list element
        @JvmField
        val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, ScreenActionProvider(9))
        )
    }
}
