/*
 * Builds a GetDealsRequest payload from a city name, passing 3 to BaseRequestModel.
 */
package rewards2

import loyaltypoints.GetDealsRequest

import requests.BaseRequestModel

data class GetDealsModel(val cityName: String) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        return GetDealsRequest(cityName)
    }
}
