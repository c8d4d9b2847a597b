package app.search

import app.crypto.CryptoUtil
import app.dto2.VerifyOtpResponse
import app.login2.emptyRequestCall
import app.net.tls.Dispatchers
import app.remote2.AppSession
import app.session5.EmptyModel
import kotlin.jvm.internal.Ref
import work.space.superapp.config.constants.BaseResult

/**
 * fetchWithCallback's task, the guest log-in: a guest's answer (the log-in answer, customerDetails) becomes the
 * stored account of a guest session, and title gets the answer's code, which fetchWithCallback's callback receives.
 * The path of this call is nowhere in the app, so the setting backend.guestLoginPath names it.
 */
internal class LoginGuestLambda(
    private val title: Ref.ObjectRef<String>,
    private val owner: StartupController
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = emptyRequestCall(owner.dataSource.apiHelper, EmptyModel(), Dispatchers.current(),
            CryptoUtil.setting("backend.guestLoginPath"), VerifyOtpResponse.serializer())
        val answer = when (result) {
            is BaseResult.Success -> result.responseData
            is BaseResult.Error -> result.cacheResponse
        }
        val details = answer.data?.customerDetails
        if (result is BaseResult.Success && details != null) {
            AppSession.isGuest = "true"
            AppSession.token = details.token ?: ""
            AppSession.primaryMsisdn = details.primaryMsisdn ?: ""
            AppSession.secondaryMsisdn = details.primaryMsisdn ?: ""
            owner.preferences.saveCustomerDetails(details)
        }
        title.element = answer.responseCode ?: ""
    }
}
