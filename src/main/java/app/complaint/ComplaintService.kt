package app.complaint

import app.biometric3.ApiHelper
import app.remote2.Environment2
import app.session5.EmptyModel
import complaint.GetComplaintHistoryModel
import complaint.LodgeComplaintModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

/**
 * The customer-care calls of the complaint screens. Each returns a cold flow that emits one result (BaseResult
 * Success or Error around a WrappedResponse, the cached answer standing in when the call fails).
 */
class ComplaintService(private val api: ApiHelper) {

    /** The number's active and closed complaints (customercare/complaintHistory). */
    fun fetchComplaintHistory(model: GetComplaintHistoryModel): Flow<Any> =
        channelFlow { ComplaintHistoryFetcher(api, model, Environment2())(this) }

    /** The categories and subcategories a complaint can be lodged under (customercare/appComplaints). */
    fun fetchComplaintOptions(requestBody: EmptyModel): Flow<Any> =
        flow { with(ComplaintOptionsLambda(api, requestBody, Environment2())) { invoke() } }

    /** Lodges a complaint for a number (customercare/lodgeComplaint). */
    fun launchComplaint(model: LodgeComplaintModel): Flow<Any> =
        channelFlow { lodgeComplaintCoroutine(api, model, Environment2()) }
}
