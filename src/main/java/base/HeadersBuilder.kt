package base

import work.space.superapp.domain.models.base.BaseRequestModel

/** BaseRequestModel under the name some request models extend: build() gives the request body. */
abstract class HeadersBuilder : BaseRequestModel() {
    abstract fun build(): Any

    override fun toRequestModel(): Any = build()
}
