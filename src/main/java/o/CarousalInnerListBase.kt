package o

import app.carousel2.GetCarousalItemListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetCarousalInnerListResponse: the fields it overrides. */
abstract class CarousalInnerListBase : BaseEntity() {
    abstract val widgetDataList: List<GetCarousalItemListResponse>?
    abstract val widgetId: String?
}
