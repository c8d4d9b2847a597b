/*
 * Wraps a device identifier and copies it into a GetDeviceRequest.
 */
package shop.models

import app.shop.request.GetDeviceRequest
import base.ModelHelper

data class GetDeviceModel(val identifier: String) : ModelHelper(3) {
    override fun toRequest() =
        GetDeviceRequest(
            identifier = identifier
        )
}
