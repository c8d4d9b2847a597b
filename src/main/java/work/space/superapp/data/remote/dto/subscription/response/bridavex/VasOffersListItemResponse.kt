/*
 * Holds one offer entry decoded by kotlinx.serialization; every field is a nullable string
 * overriding a base member.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.Serializable
import o.VasOfferItemBase

/**
 * With no default values, each key must be present in the input, though its value may be null.
 */
@Serializable
data class VasOffersListItemResponse(
    override val name: String?,
    override val description: String?,
    override val unsubscribable: String?,
    override val subscribable: String?,
    override val id: String?,
) : VasOfferItemBase()
