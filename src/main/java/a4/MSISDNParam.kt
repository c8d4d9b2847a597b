package a4

import work.space.superapp.domain.models.base.BaseRequestModel

/** BaseRequestModel under the name some request models extend: toRequest() gives the request body. */
abstract class MSISDNParam : BaseRequestModel() {
    abstract fun toRequest(): Any

    override fun toRequestModel(): Any = toRequest()
}
