/*
 * Holds four nullable string fields that NativeAdResponseSerializer reads and writes as one
 * serialized structure.
 */
package ad.mob.dto

import kotlinx.serialization.Serializable

@Serializable(with = NativeAdResponseSerializer::class)
data class NativeAdResponse(
    val isEnabled: String?,

    val sortOrder: String?,

    val id: String?,

    val type: String?
) {
   companion object
}
