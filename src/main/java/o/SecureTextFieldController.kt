package o

import work.space.superapp.data.remote.dto.complaint.response.ComplaintCategoryItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ComplaintCategoryItemResponse: the fields it overrides. */
abstract class SecureTextFieldController : BaseEntity() {
    abstract val code: String?
    abstract val sortOrder: String?
    abstract val id: String?
    abstract val title: String?
    abstract val subcategory: List<ComplaintCategoryItemResponse?>?
    abstract val srType: String?
    abstract val srSubarea: String?
}
