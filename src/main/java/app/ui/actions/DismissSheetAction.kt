/*
 * Handles the yes tap on the confirmation sheet: it hands a request to
 * CoroutineLauncher.launchSuspend and then calls the matching view model callback with false.
 */
package app.ui.actions

import app.remote.CoroutineLauncher
import launcher.launchSuspend
import app.subscription.AddRequestFlow
import app.subscription.SubscribeVasCoroutine
import app.subscription.VasListingViewModel
import kotlin.jvm.internal.Ref

// mode 0 runs the VAS subscription request, any other mode the bolt-on request.
class DismissSheetAction(val model: VasListingViewModel, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Each tap creates new mutable holders, each starting as an empty string, and
                // passes both to the request object.
                val accountIDRef = Ref.ObjectRef<String>()
                accountIDRef.element = ""
                val subscriptionIdRef = Ref.ObjectRef<String>()
                subscriptionIdRef.element = ""
                CoroutineLauncher.launchSuspend(null, SubscribeVasCoroutine(model, accountIDRef, subscriptionIdRef))
                // A null onAction skips the callback; the launch above happens either way.
                model.onAction?.invoke(false)
            }

            else -> {
                val accountIDRef = Ref.ObjectRef<String>()
                accountIDRef.element = ""
                val subscriptionIdRef = Ref.ObjectRef<String>()
                subscriptionIdRef.element = ""
                // The bolt-on path passes the run method reference of a new AddRequestFlow.
                CoroutineLauncher.launchSuspend(null, AddRequestFlow(model, accountIDRef, subscriptionIdRef)::run)
                model.onBoltOnAction?.invoke(false)
            }
        }
    }
}
