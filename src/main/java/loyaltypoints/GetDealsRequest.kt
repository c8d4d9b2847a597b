/*
 * Request body with one nullable field, cityName, which has no default, so the caller must always
 * pass it.
 */
package loyaltypoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetDealsRequest(

    @SerialName("cityName")
    val cityName: String?
)
