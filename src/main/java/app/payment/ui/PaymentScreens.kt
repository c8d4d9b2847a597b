package app.payment.ui

import androidx.compose.runtime.Composer
import app.forms.ConfirmSheet
import runtime.compose

/**
 * The recharge screen's pending-status dialog in compiled form: the first commit's ConfirmSheet with the title and
 * message, shown while visible; its OK runs onConfirm, its close onDismiss.
 */
object PaymentScreens {
    @JvmStatic fun showConfirmDialog(title: String, message: String, visible: Boolean, onDismiss: () -> Unit,
                                     onConfirm: () -> Unit, composer: Composer, changed: Int) = compose(composer) {
        ConfirmSheet(title, message, { confirmed -> if (confirmed) onConfirm() else onDismiss() }, visible, true)
    }
}
