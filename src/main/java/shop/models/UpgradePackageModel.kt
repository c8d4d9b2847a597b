/*
 * Holds a package name, instalment plan and price, all as strings, and copies them into an
 * UpgradePackageRequest.
 */
package shop.models

import app.shop.request.UpgradePackageRequest
import base.ModelHelper

data class UpgradePackageModel(
    val packageName: String,
    val packageInstalmentPlan: String,
    val packagePrice: String
) : ModelHelper(3) {
    /**
     * The price stays a string, with no parsing or checking before the request is built.
     */
    override fun toRequest() =
        UpgradePackageRequest(
            packageName = packageName,
            packageInstalmentPlan = packageInstalmentPlan,
            packagePrice = packagePrice
        )
}
