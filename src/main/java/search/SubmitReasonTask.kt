package search

import app.contactinfo.ProfileUpdateHandler
import app.fetch.FetchResultCollector
import app.login2.AnswerSubmitter
import app.net.tls.ApiParamsProvider
import app.search.SearchController
import flows.OnStartFlow
import kotlinx.coroutines.CoroutineScope
import question.QuestionSubmitModel
import unnamed.RuntimeUtils

/**
 * Written from its caller (IdentityConfirmAction, RewardTask's mode 20): sends the chosen answer
 * (AnswerSubmitter, validate/answers) the way SplashFetchWorker sends the CNIC, and hands a "200" answer's data to
 * [callback]. The last argument is R8's continuation slot.
 */
class SubmitReasonTask(
    private val owner: SearchController,
    private val reason: String,
    private val callback: ProfileUpdateHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = RuntimeUtils.createBooleanRef(Unit)
        val answers = AnswerSubmitter(owner.service.apiHelper, QuestionSubmitModel(reason), ApiParamsProvider.commonApiParams()).answers
        OnStartFlow(app.search.SplashStartCounterRecorder(), answers).collect(FetchResultCollector(flag, flag, callback, 21))
    }
}
