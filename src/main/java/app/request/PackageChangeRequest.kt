package app.request

import kotlinx.serialization.Serializable

/** The package change's body (provisioning_settings/package/change, PackageStatusCheck): the plan's name and id. */
@Serializable
data class PackageChangeRequest(val packageName: String, val packageId: String)
