package splash

import app.biometric3.ApiHelper
import app.login2.SplashVerification
import app.remote2.Environment2
import base.HeadersBuilder
import kotlinx.coroutines.channels.ProducerScope

/**
 * Written from its caller (SplashFetchWorker, as a channelFlow block): sends what the CNIC and
 * account-id request (SplashVerification) emits. The last argument is R8's continuation slot.
 */
class SplashValueLoader(
    private val apiHelper: ApiHelper,
    private val model: HeadersBuilder,
    private val environment: Environment2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        SplashVerification(apiHelper, model, environment)().collect { scope.send(it) }
    }
}
