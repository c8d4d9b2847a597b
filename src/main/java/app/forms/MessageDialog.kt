package app.forms

import androidx.compose.runtime.Composable

/**
 * A message sheet with a title (the offer promotion details' success, HelpPages' SuccessMessage): declared in no file,
 * it is the built ConfirmSheet (same shape: title, message, its close, shown while visible); OK or a dismissal both
 * report to onDismiss.
 */
@Composable
fun MessageDialog(title: String, message: String, onDismiss: () -> Unit, visible: Boolean) {
    ConfirmSheet(title, message, { onDismiss() }, visible)
}
