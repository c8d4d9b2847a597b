/*
 * Holds banner ad settings, with the enabled flag, id, position and height all kept as nullable
 * strings. The seen constructor, which BannerAdResponseSerializer calls, requires all four keys
 * through mask 15.
 */
package ad.mob.dto

import kotlinx.serialization.Serializable
import wo.throwMissingFieldException

@Serializable
public data class BannerAdResponse(
    val isEnabled: String?,
    val id: String?,
    val position: String?,
    val height: String?,
) {
    public constructor(
        seen: Int,
        isEnabled: String?,
        id: String?,
        position: String?,
        height: String?,
    ) : this(isEnabled, id, position, height) {
        // seen holds one bit per field read; every field is required
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, BannerAdResponseSerializer.descriptor)
        }
    }

    public companion object
}
