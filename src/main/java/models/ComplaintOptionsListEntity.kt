package models

import work.space.superapp.data.remote.dto.complaint.response.ComplaintCategoryItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ComplaintOptionsListResponse: the fields it overrides. */
abstract class ComplaintOptionsListEntity : BaseEntity() {
    abstract val complaintsListing: List<ComplaintCategoryItemResponse?>?
}
