/*
 * Builds a PackageStatusCheck from the owner's AuthService API, an AuthPayload of title and
 * subtitle, and the current request context, then hands it to ho.w0.f. That result goes to ho.r_2
 * with SessionTimestampUpdate, and ActionHandler2 collects the output.
 */
package app.billing

import app.net.tls.RequestContextProvider
import app.provision.settings.PackageStatusCheck
import auth.AuthService
import kotlin.jvm.internal.Ref
import requests.AuthPayload

internal class SwipeSessionTask(
    private val owner: BillingViewModel,
    private val title: String,
    private val subtitle: String,
    private val flag: Ref.BooleanRef,
    private val result: Ref.ObjectRef<*>?,
) {

    suspend fun run() {
        ho.r_2(
            SessionTimestampUpdate(),
            ho.w0.f(
                PackageStatusCheck(
                    (owner.userStore.value as AuthService).remote.api,
                    AuthPayload(title, subtitle),
                    RequestContextProvider.current(),
                    null
                )
            )
        ).collect(ActionHandler2(flag, result, flag, owner, 0))
    }
}
