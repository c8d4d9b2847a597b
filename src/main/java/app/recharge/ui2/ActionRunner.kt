/*
 * Lets a plain callback be invoked as a suspend function.
 */
package app.recharge.ui2

internal class ActionRunner(
    private val action: () -> Unit,
) {
    suspend operator fun invoke() {
        action()
    }
}
