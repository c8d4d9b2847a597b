/*
 * Abstract issue category node whose subCategory list nests the same type; isSelected is mutable
 * state, initially false.
 */
package work.space.superapp.domain.models.helpandsupport.response.helpandsupportissuelisting

import work.space.superapp.domain.models.base.BaseEntity

abstract class SubCategoryItemEntity : BaseEntity() {
    abstract val name: String?
    abstract val identifier: String?
    abstract val sortOrder: String?
    abstract val subCategory: List<SubCategoryItemEntity>?
    var isSelected: Boolean = false
}
