package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of IconImagesResponseItem: the fields it overrides. */
abstract class IconImageFields : BaseEntity() {
    abstract val label: String?
    abstract val value: String?
    abstract val key: String?
}
