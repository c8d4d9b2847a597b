/*
 * Describes one checkout city entry, with pickup, delivery and charge values kept as raw nullable
 * strings, and is typed as a CityList.
 */
package shop.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import oz.CityList

/**
 * When CityList values are serialized polymorphically, this class serial name identifies the
 * subtype.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.BridavexCheckOutCityListItemResponse")
data class BridavexCheckOutCityListItemResponse(

    @SerialName("city")
    val city: String?,

    @SerialName("cityAbbreviation")
    val cityAbbreviation: String?,

    @SerialName("isSelfPickup")
    val isSelfPickup: String?,

    @SerialName("isDeliverable")
    val isDeliverable: String?,

    @SerialName("deliveryCharges")
    val deliveryCharges: String?,

    @SerialName("areas")
    val areas: List<String?>?,

    ) : CityList()
