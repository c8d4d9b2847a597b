package base

import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PackageWidgetInnerResponse: the fields it overrides. */
abstract class PackageWidgetBase : BaseEntity() {
    abstract val offerList: List<OfferInnerResponseItem>?
    abstract val widgetId: String
}
