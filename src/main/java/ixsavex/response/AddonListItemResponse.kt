/*
 * Decodes one add-on entry with kotlinx.serialization, keeping every field nullable and as
 * received, with attributes nested as an AccountDetails object.
 */
package ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import listing.AddonListItemBase

/**
 * The class serial name is the polymorphic discriminator under AddonListItemBase. No property has
 * a default, so default Json still requires each key, though a null value is accepted.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.ixsavex.response.AddonListItemResponse")
data class AddonListItemResponse(
    @SerialName("categoryIds")
    val categoryIds: String?,
    @SerialName("iconImages")
    val iconImages: List<String>?,
    @SerialName("details")
    val details: String?,
    @SerialName("attributes")
    val attributes: AccountDetails?,
    @SerialName("id")
    val id: String?,
    @SerialName("sku")
    val sku: String?,
    @SerialName("price")
    val price: String?,
    @SerialName("service")
    val service: String?,
    @SerialName("sortOrder")
    val sortOrder: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("resources")
    val resources: List<String>?
) : AddonListItemBase()
