/*
 * Holds the fields of a troubleshooting request: seven non-null strings and an optional string map
 * named input. Its serializer collects the fields with a bit mask. The secondary constructor
 * checks that every field was present before it unwraps the strings. The companion's lazy map
 * serializer at slot 7 is used for input in both directions.
 */
package app.troubleshooting

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * DTO used to request troubleshooting steps.
 */
@Serializable(with = TroubleShootRequestSerializer::class)
data class TroubleShootRequest(
    val pstn: String,
    val stepId: String,
    val instanceId: String,
    val step: String,
    val percentage: String,
    val signal: String,
    val jsessionid: String,
    val input: HashMap<*, *>?
) {

    /**
     * Arguments are evaluated left to right, so the mask check inside run comes before any !!
     * below. A missing field therefore raises a missing-field error rather than a null-pointer
     * error. Bits 1 to 128 stand for the eight fields, so 255 means all were seen. A mask of 127
     * lacks input and throws, even though input is nullable.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen1: Int,
        pstn: String?,
        stepId: String?,
        instanceId: String?,
        step: String?,
        percentage: String?,
        signal: String?,
        jsessionid: String?,
        input: HashMap<*, *>?
    ) : this(
        run {
            // All eight fields are required; checked before any value is used
            if (255 != (seen1 and 255)) {
                throwMissingFieldException(seen1, 255, TroubleShootRequestSerializer.descriptor)
            }
            pstn!!
        },
        stepId!!,
        instanceId!!,
        step!!,
        percentage!!,
        signal!!,
        jsessionid!!,
        input
    )

    companion object {
        // Only slot 7 is set, to a String-to-String map serializer. The seven string fields use
        // String.serializer() directly.
        val childSerializers: Array<Lazy<KSerializer<*>>?> = kotlin.arrayOfNulls<Lazy<KSerializer<*>>>(8).also {
            it[7] = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
                MapSerializer(String.serializer(), String.serializer())
            }
        }
    }
}
