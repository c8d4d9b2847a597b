/*
 * Runs as a suspend block that wraps key, duration, message and dismissable into an ia_2, hands it
 * to controller.a, and then picks a callback from the ordinal of the result.
 */
package app.forms

import kotlinx.coroutines.CoroutineScope
import z0.ia_2
import z0.a
import z0.b
import z0.ka_2

class ActionRunner(private val controller: ka_2, private val key: String, private val message: String, private val dismissable: Boolean, private val duration: Int, private val onSuccess: () -> Unit, private val onFailure: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dismiss whatever is currently shown before showing the new one
        controller.b.value?.a()
        // Ordinal 0 runs onFailure and ordinal 1 runs onSuccess; any other ordinal throws
        // NoWhenBranchMatchedException.
        when (controller.a(ia_2(key, duration, message, dismissable)).ordinal) {
            0 -> onFailure()
            1 -> onSuccess()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
