/*
 * Serializable delivery option: title, identifier, description, an Int cardImage and a selection
 * flag that defaults to null.
 */
package app.checkout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.presentation.activities.user.dashboard.shop.data.DeliveryOptionData")
data class DeliveryOptionData(
    val title: String,
    val identifier: String,
    val description: String,
    val isSelected: Boolean? = null,
    val cardImage: Int
)
