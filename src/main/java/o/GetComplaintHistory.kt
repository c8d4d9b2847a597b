package o

import work.space.superapp.data.remote.dto.complaint.response.LaunchComplaintResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetComplaintHistoryResponse: the fields it overrides. */
abstract class GetComplaintHistory : BaseEntity() {
    abstract val activeComplaints: List<LaunchComplaintResponse>?
    abstract val closedComplaints: List<LaunchComplaintResponse>?
}
