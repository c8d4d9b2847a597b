package o

import work.space.superapp.data.remote.dto.ixsavex.response.AddonListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AddonsItemResponse: the fields it overrides. */
abstract class AddonsItemBase : BaseEntity() {
    abstract val categoryName: String?
    abstract val addOnsList: List<AddonListItemResponse?>?
    abstract val categoryTranslation: String?
}
