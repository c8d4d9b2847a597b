/*
 * Carries one checkout city entry as a serializable data class; every field is nullable, and the
 * pickup and delivery flags and the charges are plain strings.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import model.CheckOutCityItem

@Serializable
data class BridavexCheckOutCityListItemResponse(
    override val city: String?,
    override val cityAbbreviation: String?,
    override val isSelfPickup: String?,
    override val isDeliverable: String?,
    override val deliveryCharges: String?,
    override val areas: List<String>?,
) : CheckOutCityItem() {

    /**
     * Returns this same instance, since the class already is its own response type.
     */
    override fun toResponse(): BridavexCheckOutCityListItemResponse = this
}
