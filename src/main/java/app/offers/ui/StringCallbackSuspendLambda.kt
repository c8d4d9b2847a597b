/*
 * Suspend block that, when run in a launch scope, passes its stored string to the callback.
 */
package app.offers.ui

import concurrency.LaunchScope

class StringCallbackSuspendLambda(private val onInvoke: (String) -> Unit, private val arg: String) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        onInvoke(arg)
    }
}
