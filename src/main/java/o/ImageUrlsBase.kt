package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ImagesListResponse: the fields it overrides. */
abstract class ImageUrlsBase : BaseEntity() {
    abstract val web: String?
    abstract val promotional: String?
    abstract val grid: String?
}
