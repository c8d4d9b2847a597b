/*
 * Lets a plain callback be called from a coroutine as a suspend function.
 */
package app.recharge.ui2

internal class DelayedActionRunner(
    private val action: () -> Unit,
) {
    suspend operator fun invoke() {
        action()
    }
}
