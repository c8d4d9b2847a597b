/*
 * Decodes a native ad setting into the NativeAdBase contract, with the same string-typed isEnabled
 * and id as the interstitial response.
 */
package work.space.superapp.data.remote.dto.ad_mob

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.NativeAdBase

/**
 * Every field, sortOrder included, is a nullable string, so any numeric ordering has to be parsed
 * from text.
 */
@Serializable
data class NativeAdResponse(
    @SerialName("isEnabled")
    override val isEnabled: String?,
    override val sortOrder: String?,
    override val id: String?,
    override val type: String?,
) : NativeAdBase()
