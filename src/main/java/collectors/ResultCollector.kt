package collectors

import app.contactinfo.VerificationViewModel
import app.remote2.WrappedResponse
import kotlinx.coroutines.flow.FlowCollector
import login.LoginDetailsResponse
import work.space.superapp.config.constants.BaseResult

/**
 * Takes the log-in content SwipeLoadLambda reads for [viewModel] ([kind] 11): the login ID logos
 * (Bridavex, PTCL, CharJi) go to the view model's three image flows, in that order. An error
 * result or content without login ID details leaves them unchanged.
 */
class ResultCollector(
    private val viewModel: VerificationViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = (value as? BaseResult.Success<*>)?.responseData as? WrappedResponse<*> ?: return
        val details = (response.data as? LoginDetailsResponse)?.loginIdDetails ?: return
        viewModel.selectedCard.value = details.bridavex
        viewModel.selectedAddress.value = details.ptcl
        viewModel.error.value = details.charji
    }
}
