/*
 * Decodes one complaint option, with its subcategories, and serves directly as the domain entity
 * it extends.
 */
package work.space.superapp.data.remote.dto.complaint.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.complaint.response.ComplaintOptionsListItemEntity

/**
 * Every field and each subcategory entry accepts null.
 */
@Serializable
data class ComplaintOptionsListItemResponse(
    override val code: String?,
    override val subscriberType: String?,
    override val sortOrder: String?,
    override val id: String?,
    override val title: String?,
    override val subcategory: List<ComplaintCategoryItemResponse?>?
) : ComplaintOptionsListItemEntity()
