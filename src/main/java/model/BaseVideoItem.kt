package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of VideoDetailItem: the fields it overrides. */
abstract class BaseVideoItem : BaseEntity() {
    abstract val image: String?
    abstract val videoPath: String?
    abstract val videoCategory: String?
    abstract val description: String?
    abstract val title: String?
    abstract val storeId: String?
    abstract val isFeatured: String?
    abstract val tutorialId: String?
    abstract val sortOrder: String?
    abstract val androidCategoryIcon: String?
}
