/*
 * Holds package name, instalment plan and price as strings for UpgradePackageRequestSerializer.
 */
package app.shop.request

import kotlinx.serialization.Serializable

@Serializable(with = UpgradePackageRequestSerializer::class)
data class UpgradePackageRequest(
    val packageName: String,
    val packageInstalmentPlan: String,
    val packagePrice: String,
) {
    companion object
}
