package shop.dto

import app.dashboard.request.LazyInitializer
import app.model.DeviceQuestionBase

@kotlinx.serialization.Serializable
data class DevicesQuestionItemResponse(
    val question : String?,
    val answers : List<Any?>
) : DeviceQuestionBase() {
    /**
     * answers sits at position 1, so its serializer is in slot 1 and slot 0 stays null.
     */
    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<so.a_2<Any>>?> =
            arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(3)))
    }
}
