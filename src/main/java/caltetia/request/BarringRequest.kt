/*
 * Serializable request body holding one user status string.
 */
package caltetia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the serial name instead of the Kotlin class name.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.provision_setting.request.BarringRequest")
data class BarringRequest(
    val userStatus: String
)
