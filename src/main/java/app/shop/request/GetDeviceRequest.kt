/*
 * Carries the device identifier string, encoded and decoded by GetDeviceRequestSerializer.
 */
package app.shop.request

import kotlinx.serialization.Serializable

@Serializable(with = GetDeviceRequestSerializer::class)
data class GetDeviceRequest(
    val identifier: String
) {
    companion object
}
