package app.feed

import app.analytics4.SessionClock
import app.crypto.CryptoUtil
import app.home.wrappedAnswer
import app.remote2.Environment2
import app.remote2.PaymentErrors
import app.troubleshoot.TroubleShootModel
import app.troubleshoot2.TroubleShootMainResponse
import app.troubleshooting.TroubleShootRequest
import kotlinx.coroutines.flow.onStart
import payment.PaymentCall
import ui2.hideLoading
import ui2.showLoading

/**
 * One troubleshooting call for [viewModel] with the loader shown: [execute] runs a step (troubleShootExecute), else
 * the troubleshooting of a number starts (getTroubleShootList). The code holds neither path, so the settings
 * "endpoint.troubleShootExecute" and "endpoint.troubleShootList" give them. The answer (null on failure) becomes the
 * dialog state, its step goes into the selected details, and the lock is cleared.
 */
internal suspend fun troubleShoot(viewModel: InputViewModel, model: TroubleShootModel, execute: Boolean) {
    val endpoint = CryptoUtil.setting(if (execute) "endpoint.troubleShootExecute" else "endpoint.troubleShootList")
    PaymentCall(
        viewModel.getSession().apiHelper, endpoint, model, TroubleShootRequest.serializer(),
        TroubleShootMainResponse.serializer(), Environment2()
    )().onStart {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }.collect { value ->
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val answer = wrappedAnswer(value) ?: return@collect
        PaymentErrors.showError(answer.responseCode ?: "0", answer, true)
        val response = answer.data as TroubleShootMainResponse?
        viewModel._dialogState.value = response
        viewModel.selectedDetails.value = viewModel.selectedDetails.value?.copy(step = response?.step)
        viewModel.lock.clear()
    }
}
