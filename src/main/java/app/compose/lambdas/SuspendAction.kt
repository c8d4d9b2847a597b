/*
 * Runs action, then clears the source's inProgress flag even when action throws or is cancelled.
 */
package app.compose.lambdas

class SuspendAction(val source: AccessPolicy, val action: ButtonColors2) {
    suspend operator fun invoke() {
        val inProgress = source.inProgress
        try {
            action.invoke()
        } finally {
            inProgress.value = false
        }
    }
}
