/*
 * Serializable package details response whose label, name, price, category list and each category
 * entry may be null.
 */
package work.space.superapp.data.remote.dto.subscription.response.ptcl

import kotlinx.serialization.Serializable
import common.PackageDetailsBase

@Serializable
data class PackageDetailsResponse(
    override val packageLabel: String?,
    override val packageName: String?,
    override val price: String?,
    override val category: List<CategoryResponse?>?
) : PackageDetailsBase(){
    companion object
}
