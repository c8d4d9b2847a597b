/*
 * Does nothing unless enabled. When the config check is true, it passes true and the entered
 * number to the store's result callback, if one is set, and replaces onFinished with a no-op;
 * otherwise it runs LoadAccountLambda through CoroutineLauncher.launchBlocking.
 */
package app.billpay.ui

import appstate.AppUtils
import coroutines.CoroutineLauncher

internal class ConditionalFetchLambda(
    private val enabled: Boolean,
    private val owner: PaymentViewModel,
) {
    suspend operator fun invoke() {
        if (enabled) {
            if (AppUtils.isTrueConfig()) {
                owner.paymentStore.onResult?.invoke(
                    true,
                    owner.enteredNumberState.value
                )
                owner.paymentStore.onFinished = { }
            } else CoroutineLauncher.launchBlocking(null) { LoadAccountLambda(owner)() }
        }
    }
}
