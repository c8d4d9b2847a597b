package ad.mob.dto

import kotlinx.serialization.Serializable
import wo.throwMissingFieldException

@Serializable
public data class InterstitialAdResponse(
    val isEnabled: String?,
    val id: String?,
) {
    /**
     * seen comes second here, unlike the other deserializer constructors. Both bits 1 and 2 must
     * be set.
     */
    public constructor(isEnabled: String?, seen: Int, id: String?) : this(isEnabled, id) {
        // seen holds one bit per field read; every field is required
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, InterstitialAdResponseSerializer.descriptor)
        }
    }

    public companion object
}
