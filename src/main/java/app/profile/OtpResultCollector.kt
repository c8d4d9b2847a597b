package app.profile

import app.analytics4.SessionClock
import app.home.FormTransferCoroutine
import app.home.HomeViewModel2
import app.home.wrappedAnswer
import app.login.otp.GenerateOtpResponse
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import di.lazyInject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ui2.hideLoading

/**
 * Written from its one caller (app.home.ProfileUnlockTask), declared in no file: collects the answer of the OTP request
 * for a locked number. It releases the loader hold UnlockLoadingStart took, shows the backend's message, records whether
 * the OTP went out ([sent], with the backend's text in [message]) and, on "200" with its data, opens the OTP screen of
 * the dashboard's unlock (FormTransferCoroutine: use case unlockProfileDashboard) for [profileId]. The caller passes
 * the same refs twice ([sentAgain], [messageAgain]) and its case number [kind] (11, the dashboard's unlock).
 */
class OtpResultCollector(
    private val sent: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val sentAgain: Ref.BooleanRef,
    private val messageAgain: Ref.ObjectRef<String>,
    private val profileId: String,
    private val host: HomeViewModel2,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val response = (wrappedAnswer(value) ?: throw NoWhenBranchMatchedException()) as WrappedResponse<GenerateOtpResponse>
        val code = response.responseCode ?: "0"
        withContext(Dispatchers.Main) { PaymentErrors.showError(code, response, true) }
        sent.element = code == "200"
        message.element = response.responseDesc ?: ""
        val data = response.data
        if (!sent.element || data == null) return
        withContext(Dispatchers.Main) { FormTransferCoroutine(data, profileId, lazyInject<Json>(), host).run() }
    }
}
