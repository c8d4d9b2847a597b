/*
 * Serializable wrapper for a nullable list of delivery options, serialized under a fixed type
 * name.
 */
package app.checkout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.presentation.activities.user.dashboard.shop.data.DeliveryOptionDataList")
data class DeliveryOptionDataList(
    val deliveryData: List<DeliveryOptionData>?
)
