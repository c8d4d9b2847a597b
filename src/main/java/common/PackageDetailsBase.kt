package common

import work.space.superapp.data.remote.dto.subscription.response.ptcl.CategoryResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PackageDetailsResponse: the fields it overrides. */
abstract class PackageDetailsBase : BaseEntity() {
    abstract val packageLabel: String?
    abstract val packageName: String?
    abstract val price: String?
    abstract val category: List<CategoryResponse?>?
}
