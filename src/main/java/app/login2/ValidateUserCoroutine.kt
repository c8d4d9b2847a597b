package app.login2

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.remote2.Environment2
import app.session5.EmptyModel
import app.splash.validatesession.ValidateSessionResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The session check of a logged-in user (the splash's validate-session call): emits one Success or Error of
 * WrappedResponse<ValidateSessionResponse>, whose isUserValid "false" ends the session. The path of this call is
 * nowhere in the app, so the setting backend.validateSessionPath names it.
 */
class ValidateUserCoroutine(
    private val apiHelper: ApiHelper,
    private val model: EmptyModel,
    private val environment: Environment2
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            emptyRequestCall(apiHelper, model, environment, CryptoUtil.setting("backend.validateSessionPath"), ValidateSessionResponse.serializer())
        )
    }
}
