package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BaseRequestSerializer::class)
data class BaseRequest(
    val requestConfig: String?,
    val requestString: String?,
    val timeStamp: String?,
) {
    /** Decoding constructor; [seen] has one bit per decoded field and all three fields are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, requestConfig: String?, requestString: String?, timeStamp: String?) :
        this(requestConfig, requestString, timeStamp) {
        // 7 is binary 111, one bit per field. For example, seen = 5 means requestString (bit 1)
        // never arrived. Bits above 2 are ignored.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, BaseRequestSerializer.descriptor)
        }
    }

    companion object
}
