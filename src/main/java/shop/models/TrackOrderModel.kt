/*
 * Wraps an order tracking ID and copies it into a TrackOrderRequest.
 */
package shop.models

import app.shop.request.TrackOrderRequest
import base.ModelHelper

data class TrackOrderModel(
    val trackingId: String
) : ModelHelper(3) {
    override fun toRequest() =
        TrackOrderRequest(
            trackingId = trackingId
        )
}
