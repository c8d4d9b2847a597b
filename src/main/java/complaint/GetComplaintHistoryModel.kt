/*
 * Wraps the initiator's number and turns it into a GetComplaintHistoryRequest when toRequest is
 * called.
 */
package complaint

import base.HeadersBuilder
import app.dto.complaint.GetComplaintHistoryRequest

data class GetComplaintHistoryModel(val initiatorMsisdn: String?
) : HeadersBuilder(3) {
    override fun toRequest(): Any {
        return GetComplaintHistoryRequest(
            initiatorMsisdn = initiatorMsisdn
        )
    }
}
