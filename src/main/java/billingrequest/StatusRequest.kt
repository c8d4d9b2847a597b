package billingrequest

import caltetia.request.BarringRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The access-level (barring) switch's request: the user status to set, "active" or "blocked". */
class StatusRequest(val userStatus: String) : BaseRequestModel() {
    override fun toRequestModel(): BarringRequest = BarringRequest(userStatus)
}
