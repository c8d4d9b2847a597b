package bridavex

import kotlinx.serialization.Serializable

/**
 * A single VAS offer entry.
 */
@Serializable
data class VasOffersListItemResponse(
    val name: String?,
    val description: String?,
    val unsubscribable: String?,
    val subscribable: String?,
    val id: String?
)
