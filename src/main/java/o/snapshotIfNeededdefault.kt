package o

import work.space.superapp.data.remote.dto.troubleshooting.resposne.excute.ExecuteOptionsResponse
import work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.InputDataTroubleShootResponse
import work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.SignalsDataTroubleShootResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TroubleShootMainResponse: the fields it overrides. */
abstract class snapshotIfNeededdefault : BaseEntity() {
    abstract var instanceId: String?
    abstract var step: String?
    abstract var stepId: String?
    abstract var percentage: String?
    abstract var proposedText: String?
    abstract var isDone: Boolean?
    abstract var signals: List<SignalsDataTroubleShootResponse>
    abstract var hasSignal: Boolean?
    abstract var inputs: List<InputDataTroubleShootResponse>
    abstract var hasInput: Boolean?
    abstract var options: ExecuteOptionsResponse
    abstract var hasOption: Boolean?
    abstract var healthCheckMessage: String?
    abstract var completedTitle: String?
    abstract var completedDetails: String?
    abstract var images: ArrayList<String>
    abstract val stepTitle: String?
    abstract val responseCode: String?
    abstract val responseDesc: String?
    abstract val jsessionid: String?
    abstract val pstn: String?
}
