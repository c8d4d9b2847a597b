/*
 * Serializable request body naming a package by both its name and its id, both required non-null
 * strings.
 */
package caltetia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.provision_setting.request.PackageStatusRequest")
data class PackageStatusRequest(
    val packageName: String,
    val packageId: String
)
