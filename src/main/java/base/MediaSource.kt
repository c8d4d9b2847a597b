package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LocalResponse: the fields it overrides. */
abstract class MediaSource : BaseEntity() {
    abstract val image: String?
    abstract val timer: String?
    abstract val video: String?
}
