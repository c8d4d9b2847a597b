/*
 * Gives callers suspend entry points for troubleshooting lists, feedback data, feedback submission
 * and troubleshoot execution by passing each request straight to TroubleShootRepo and returning
 * its result unchanged.
 */
package work.space.superapp.domain.usecases.troubleshoot

import shared.FeedBackRequestBody
import shared.FeedbackState
import shared.TroubleShootRequestBody

import work.space.superapp.domain.repositories.troubleshoot.TroubleShootRepo

class TroubleShootUseCase(
    private val troubleShootRepo: TroubleShootRepo
) {

    /**
     * Starts as null and is publicly readable and writable; nothing in this class reads or sets
     * it.
     */
    var feedbackState: FeedbackState? = null

    suspend fun getTroubleShootList(troubleShootRequestBody: TroubleShootRequestBody) =
        troubleShootRepo.getTroubleShootList(troubleShootRequestBody)

    suspend fun getFeedBackData() = troubleShootRepo.getFeedBackData()

    suspend fun submitFeedBackData(feedBackRequestBody: FeedBackRequestBody) =
        troubleShootRepo.submitFeedBackData(feedBackRequestBody)

    suspend fun troubleShootExecute(troubleShootExecuteData: TroubleShootRequestBody) = troubleShootRepo.troubleShootExecute(troubleShootExecuteData)

}
