package base

import work.space.superapp.data.remote.dto.vas.response.PackageWidgetInnerResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PackagesWidgetResponse: the fields it overrides. */
abstract class PackagesWidgetBase : BaseEntity() {
    abstract val listData: List<PackageWidgetInnerResponse?>?
}
