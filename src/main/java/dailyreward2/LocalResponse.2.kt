package dailyreward2

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so JSON nulls decode without error and callers must handle null.
 */
@Serializable
data class LocalResponse(
    val image: String?,
    val timer: String?,
    val video: String?
)
