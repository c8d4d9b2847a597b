package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CategorySortOrderResponseItem: the fields it overrides. */
abstract class CategorySortOrder : BaseEntity() {
    abstract val sortOrder: String?
    abstract val categoryName: String?
    abstract val categoryId: String?
}
