/*
 * Sends the feedback text and the profile's msisdn through SubmitFeedbackCall inside a cold flow.
 * onStart counts the request and shows the loader before the call runs, and EventResultHandler
 * with index 0 settles the count and applies the result.
 */
package app.refresh

import app.api.SubmitFeedbackCall
import app.headers.HeaderFactory
import navigation.savable.UserProfileDetails
import app.request.FeedbackRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class FeedbackRequestFlow(
    private val owner: FnfListViewModel,
    private val text: String
)
{
    suspend operator fun invoke()
    {
        val planRepo = owner.planRepository.value
        val userProfile = owner.sessionProvider?.value as UserProfileDetails?
        val phone = userProfile?.msisdn.orEmpty()
        val request = FeedbackRequest(phone, text, null)

        val api = planRepo.client.api
        val headers = HeaderFactory.create()
        val response = flow<Any?> { SubmitFeedbackCall(api, request, headers)(this) }

        response
            .onStart { SessionStartTimeUpdater()(Unit) }
            .collect(EventResultHandler(owner, 0))
    }
}
