package app.feed

import app.crypto.CryptoUtil
import app.dashboard.FamilyService
import app.remote2.Environment2
import app.troubleshoot.TroubleShootModel
import app.troubleshoot2.TroubleShootMainResponse
import app.troubleshooting.TroubleShootRequest
import payment.PaymentCall

/**
 * One troubleshooting call for [viewModel] with the loader shown: [execute] runs a step (troubleShootExecute), else
 * the troubleshooting of a number starts (getTroubleShootList). The code holds neither path, so the settings
 * "endpoint.troubleShootExecute" and "endpoint.troubleShootList" give them. The answer (null on failure) becomes the
 * dialog state, its step goes into the selected details, and the lock is cleared.
 */
internal suspend fun troubleShoot(viewModel: InputViewModel, model: TroubleShootModel, execute: Boolean) {
    val endpoint = CryptoUtil.setting(if (execute) "endpoint.troubleShootExecute" else "endpoint.troubleShootList")
    FamilyService.collect(
        PaymentCall(
            viewModel.getSession().apiHelper, endpoint, model, TroubleShootRequest.serializer(),
            TroubleShootMainResponse.serializer(), Environment2()
        )()
    ) { answer ->
        val response = answer.data as TroubleShootMainResponse?
        viewModel._dialogState.value = response
        viewModel.selectedDetails.value = viewModel.selectedDetails.value?.copy(step = response?.step)
        viewModel.lock.clear()
    }
}
