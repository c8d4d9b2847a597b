/*
 * Suspend block that calls onDismiss(false) on each invocation, ignoring the scope.
 */
package app.renretix

import kotlinx.coroutines.CoroutineScope

class SheetDismissLambda(
    val onDismiss: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onDismiss(false)
    }
}
