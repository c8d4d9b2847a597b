/*
 * Carries two nullable strings, orderId and srNumber, with an empty companion.
 */
package shop.dto

import app.request.BaseDetailItem

@kotlinx.serialization.Serializable
data class UpgradePackageResponse(
    val orderId : String?,
    val srNumber : String?,
) : BaseDetailItem() {
    companion object;
}
