package base

import work.space.superapp.domain.models.base.BaseRequestModel

/**
 * BaseRequestModel under the name some request models extend: build() (or toRequest(), as other models name it)
 * gives the request body. The Int some subclasses pass is the R8 constructor marker and carries nothing.
 */
abstract class HeadersBuilder(@Suppress("UNUSED_PARAMETER") marker: Int = 0) : BaseRequestModel() {
    open fun build(): Any = toRequest()!!

    open fun toRequest(): Any? = build()

    override fun toRequestModel(): Any = build()
}
