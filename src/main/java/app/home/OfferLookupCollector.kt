package app.home

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import ixsavex.response.OfferSearchResultResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import work.space.superapp.config.constants.ApiResult
import work.space.superapp.config.constants.BaseResult

/**
 * The offer lookup's answer (OfferLookupLambda), handled as ApiResponseHandler's case 7 does: it
 * releases the loader hold the lookup took, keeps the answer's message and code in the caller's
 * refs, reports the code, and publishes the offer found (null unless the code is "200") in the
 * ChannelStore.
 */
class OfferLookupCollector(
    private val messageRef: Ref.ObjectRef<Any?>,
    private val codeRef: Ref.ObjectRef<Any?>,
    private val owner: HomeViewModel
) : FlowCollector<ApiResult<WrappedResponse<OfferSearchResultResponse>>> {
    override suspend fun emit(value: ApiResult<WrappedResponse<OfferSearchResultResponse>>) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        } else {
            CoroutineLauncher.launch(null) { IdleDelay()(); IdleTimeoutChecker()() }
        }
        val response = value.response
        val code = response.responseCode ?: "0"
        messageRef.element = response.responseDesc ?: ""
        codeRef.element = code
        PaymentErrors.showError(code, response, true)
        val found = value is BaseResult.Success && code.equals("200", ignoreCase = true)
        owner.channelStore.publishOffer(if (found) response.data?.offerAttributes else null)
    }
}
