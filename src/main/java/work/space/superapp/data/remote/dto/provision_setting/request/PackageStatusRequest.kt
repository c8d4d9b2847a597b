/*
 * Pairs a package name with its ID, both plain strings, for kotlinx.serialization encoding.
 */
package work.space.superapp.data.remote.dto.provision_setting.request

import kotlinx.serialization.Serializable

@Serializable
data class PackageStatusRequest(
    val packageName: String,
    val packageId: String
)
