package app.forms

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Completion handler of KeyboardActionHandler's release job: once the job ends (normally, by
 * failure or by cancellation) the keyboard action is handed to onAction. Both modes do the same.
 */
class KeyboardActionCompletion(
    private val onAction: (KeyboardActionScope) -> Unit,
    private val eventArgs: KeyboardActionScope,
    private val mode: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onAction(eventArgs)
    }
}
