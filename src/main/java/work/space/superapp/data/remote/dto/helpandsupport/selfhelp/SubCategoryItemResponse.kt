/*
 * Decodes one self-help subcategory that domain code can use directly as a SubCategoryItemEntity.
 */
package work.space.superapp.data.remote.dto.helpandsupport.selfhelp

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.helpandsupport.response.helpandsupportissuelisting.SubCategoryItemEntity

/**
 * subCategory nests the same type, so one item can carry a tree of any depth; each field accepts
 * null.
 */
@Serializable
data class SubCategoryItemResponse(
    override val identifier: String?,
    override val name: String?,
    override val subCategory: List<SubCategoryItemResponse>?,
    override val sortOrder: String?,
) : SubCategoryItemEntity()
