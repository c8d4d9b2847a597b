/*
 * Serializable wrapper around a nullable list of delivery options.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionDataList(val deliveryData: List<DeliveryOptionData>?)
