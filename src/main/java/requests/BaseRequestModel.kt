package requests

import work.space.superapp.domain.models.base.BaseRequestModel as DomainRequestModel

/**
 * BaseRequestModel as the reward request models extend it: toPayload() gives the request body.
 * The Int they pass is the R8 constructor marker and carries nothing.
 */
abstract class BaseRequestModel(@Suppress("UNUSED_PARAMETER") marker: Int = 0) : DomainRequestModel() {
    abstract fun toPayload(): Any

    override fun toRequestModel(): Any = toPayload()
}
