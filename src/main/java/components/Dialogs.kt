package components

import androidx.compose.runtime.Composer
import app.forms.MessageDialog
import runtime.compose

/**
 * The screens' message dialogs in compiled form (VasDetailScreen: `Dialogs.successDialog`), declared in no file:
 * the built MessageDialog (title, message, its close, shown while visible).
 */
object Dialogs {
    @Suppress("UNCHECKED_CAST")
    fun successDialog(title: String, message: String, onDismiss: Function1<*, *>, visible: Boolean, unused: Boolean,
                      composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        MessageDialog(title, message, { (onDismiss as (Any?) -> Any?)(Unit) }, visible)
    }
}
