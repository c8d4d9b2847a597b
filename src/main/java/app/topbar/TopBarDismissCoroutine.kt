/*
 * Calls enabled with false only when formName is true; otherwise does nothing.
 */
package app.topbar

class TopBarDismissCoroutine(
    private val formName: Boolean,
    private val enabled: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        if (formName) {
            enabled(false)
        }
    }
}
