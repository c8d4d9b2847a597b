/*
 * Suspend action that calls the given callback with false and ignores the scope.
 */
package app.ui.screens2

class ResetFlagAction(val rescheduleAlarms: (Boolean) -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        rescheduleAlarms(false)
    }
}
