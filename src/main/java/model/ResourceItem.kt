package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ResourceResponseItem: the fields it overrides. */
abstract class ResourceItem : BaseEntity() {
    abstract val unit: String?
    abstract val value: String?
    abstract val key: String?
    abstract val label: String?
    abstract val sortOrder: String?
}
