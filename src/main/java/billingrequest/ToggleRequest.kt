package billingrequest

import caltetia.request.IddStatusRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The international dialling (IDD) switch's request: the IDD status to set. */
class ToggleRequest(val iddStatus: String) : BaseRequestModel() {
    override fun toRequestModel(): IddStatusRequest = IddStatusRequest(iddStatus)
}
