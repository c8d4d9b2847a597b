/*
 * Declares the contract for listing, adding, deleting and updating scheduled payments. Each call
 * takes a request and returns a Flow of a BaseResult whose two type arguments are the same
 * WrappedResponse type.
 */
package work.space.superapp.domain.repositories.schedulepayment

import kotlinx.coroutines.flow.Flow
import o.TextLayoutHelperKt as SchedulePaymentsListRequest
import o.canReuse7_7YC6M as SchedulePaymentResponse
import o.getLineEnddefault as SchedulePaymentsListResponse
import o.getLineHeight as AddSchedulePaymentRequest
import o.isPositionInsideSelection_uaM50fQisOffsetSelectedAndContainsPosition as DeleteSchedulePaymentRequest
import o.isPositionInsideSelectionuaM50fQ as UpdateSchedulePaymentRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface SchedulePaymentRepo {

    /**
     * Only the list call has a response type of its own; the three calls below all share
     * SchedulePaymentResponse.
     */
    suspend fun schedulePaymentsListData(request: SchedulePaymentsListRequest): Flow<BaseResult<WrappedResponse<SchedulePaymentsListResponse>,WrappedResponse<SchedulePaymentsListResponse>>>
    /**
     * Add, delete and update each take a different request type but yield the same wrapped
     * SchedulePaymentResponse, so one result handler can serve all three.
     */
    suspend fun addSchedulePayment(request: AddSchedulePaymentRequest): Flow<BaseResult<WrappedResponse<SchedulePaymentResponse>,WrappedResponse<SchedulePaymentResponse>>>
    suspend fun deleteSchedulePayment(request: DeleteSchedulePaymentRequest): Flow<BaseResult<WrappedResponse<SchedulePaymentResponse>,WrappedResponse<SchedulePaymentResponse>>>
    suspend fun updateSchedulePayment(request: UpdateSchedulePaymentRequest): Flow<BaseResult<WrappedResponse<SchedulePaymentResponse>,WrappedResponse<SchedulePaymentResponse>>>

}
