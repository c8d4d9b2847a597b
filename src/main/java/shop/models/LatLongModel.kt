/*
 * Holds latitude and longitude as strings and passes them unchanged into a LatLongRequest.
 */
package shop.models

import app.shop.request.LatLongRequest
import base.ModelHelper

data class LatLongModel(
    val latitude: String,
    val longitude: String
) : ModelHelper(3) {
    override fun toRequest() =
        LatLongRequest(
            latitude = latitude,
            longitude = longitude
        )
}
