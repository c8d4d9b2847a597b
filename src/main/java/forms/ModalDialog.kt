package forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import payment.PaymentViewModel

/**
 * Declared in no file; written from its caller app.toggle.WalletStatusContent (ComposableContentRenderer kind 1) in the
 * compiled form: the wallet's status list, the first commit's app.ui.screens3.ModalDialog.
 */
fun ModalDialog(modifier: Modifier, viewModel: PaymentViewModel, composer: Composer, changed: Int) =
    runtime.compose(composer) { app.ui.screens3.ModalDialog(modifier, viewModel) }
