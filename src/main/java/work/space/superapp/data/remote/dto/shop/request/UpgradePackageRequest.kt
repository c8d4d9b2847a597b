/*
 * Groups a package name, instalment plan and price into one serializable object, all as strings.
 */
package work.space.superapp.data.remote.dto.shop.request

import kotlinx.serialization.Serializable

/**
 * The price is a String, so nothing here parses or checks it as a number.
 */
@Serializable
data class UpgradePackageRequest(
    val packageName: String,
    val packageInstalmentPlan: String,
    val packagePrice: String
)
