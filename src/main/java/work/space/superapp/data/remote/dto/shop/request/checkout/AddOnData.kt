/*
 * Carries one add-on's details in a checkout request, with price as text and four fields nullable.
 */
package work.space.superapp.data.remote.dto.shop.request.checkout

import kotlinx.serialization.Serializable

/**
 * Property names serve as serialized keys, so renaming any property changes the wire format.
 */
@Serializable
data class AddOnData(
    val addonId : String,
    val addonName :String,
    val addonPrice : String,
    val ecareNameEn :String?,
    val ecareNameUr :String?,
    val productId :String?,
    val packageId :String?
)
