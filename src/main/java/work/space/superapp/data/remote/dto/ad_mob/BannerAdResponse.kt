/*
 * Holds banner ad settings as serializable data overriding BannerAdBase's properties.
 */
package work.space.superapp.data.remote.dto.ad_mob

import kotlinx.serialization.Serializable
import o.BannerAdBase

/**
 * All four fields, including isEnabled and height, are nullable strings.
 */
@Serializable
data class BannerAdResponse(
    override val isEnabled: String?,
    override val id: String?,
    override val position: String?,
    override val height: String?
) : BannerAdBase()
