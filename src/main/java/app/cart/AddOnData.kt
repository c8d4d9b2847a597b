/*
 * Carries one cart add-on as three required strings plus four nullable names and ids, serialized
 * by AddOnDataSerializer.
 */
package app.cart

import kotlinx.serialization.Serializable

@Serializable(with = AddOnDataSerializer::class)
data class AddOnData (
    val addonId: String,
    val addonName: String,
    val addonPrice: String,
    val ecareNameEn: String?,
    val ecareNameUr: String?,
    val productId: String?,
    val packageId: String?
) {
    companion object
}
