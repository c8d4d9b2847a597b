/*
 * Runs a biometric login flow built from the stored lastToken and lastLoginNumber, each read with
 * an empty-string default. SessionTimestampUpdater fires before the first value, stamping the
 * clock and showing loading. ActionHandler then collects every value and receives the same flag
 * twice, and invoke suspends until the flow completes.
 */
package app.search

import app.dispatch.ActionHandler
import app.login2.BiometricLoginSuspend
import app.net.tls.Dispatchers
import app.prefs.BiometricRequestModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

class LastTokenLoginLambda(
    private val owner: SearchController,
    private val flag: Ref.BooleanRef
) : suspend () -> Unit {
    override suspend fun invoke() {
        flow(
            BiometricLoginSuspend(
                owner.service.apiHelper,
                BiometricRequestModel(
                    owner.repository.getLocalString("lastToken", ""),
                    owner.repository.getLocalString("lastLoginNumber", "")
                ),
                Dispatchers.current()
            )
        )
            .onStart(SessionTimestampUpdater())
            .collect(ActionHandler(flag, flag, owner, 21))
    }
}
