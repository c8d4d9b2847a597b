/*
 * Declares the complaint contract: fetch history for a request, list complaint options with no
 * input, and submit a complaint. Each method suspends and returns a flow whose result carries the
 * same wrapped model on both sides.
 */
package work.space.superapp.domain.repositories.complaintrepo

import kotlinx.coroutines.flow.Flow

import models.ComplaintHistory
import models.ComplaintHistoryRequest
import models.ComplaintOptions
import models.ComplaintResponse
import models.LaunchComplaintRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface ComplaintRepo {
    suspend fun getComplaintHistory(request : ComplaintHistoryRequest): Flow<BaseResult<WrappedResponse<ComplaintHistory>, WrappedResponse<ComplaintHistory>>>
    suspend fun getAppComplaintOptionsListing(): Flow<BaseResult<WrappedResponse<ComplaintOptions>, WrappedResponse<ComplaintOptions>>>
    suspend fun launchComplaint(request : LaunchComplaintRequest): Flow<BaseResult<WrappedResponse<ComplaintResponse>, WrappedResponse<ComplaintResponse>>>

}
