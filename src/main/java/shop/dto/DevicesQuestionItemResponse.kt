/*
 * Pairs a nullable question with a non-null list of answer strings whose elements may be null.
 * childSerializers leaves position 0 empty and lazily builds a null-accepting list serializer for
 * position 1.
 */
package shop.dto

import app.model.DeviceQuestionBase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@kotlinx.serialization.Serializable
data class DevicesQuestionItemResponse(
    val question : String?,
    val answers : List<String?>
) : DeviceQuestionBase() {
    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> =
            arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer().nullable) })
    }
}
