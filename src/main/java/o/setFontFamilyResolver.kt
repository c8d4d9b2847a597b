package o

import work.space.superapp.data.remote.dto.payment.response.ixrorix.CityItemEntityResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of IxrorixCitiesResponse: the fields it overrides. */
internal abstract class setFontFamilyResolver : BaseEntity() {
    abstract val areaDetails: List<CityItemEntityResponse>?
}
