package app.dashboard.usage

import app.dashboard.request.SuperViewRequest
import work.space.superapp.domain.models.base.BaseRequestModel
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Written from its one caller, SuperOverviewLoader (no file declares it): the super-overview request's body ([users],
 * the numbers whose balances are asked for) and its headers ([settings], the shared request headers).
 */
class SuperViewModel(val users: SuperViewRequest) : BaseRequestModel() {
    val settings: RequestHeadersModel get() = requestHeadersModel

    override fun toRequestModel(): Any = users
}
