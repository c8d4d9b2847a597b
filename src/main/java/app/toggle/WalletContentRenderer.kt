package app.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ColorTokens
import app.ui.screens3.ModalDialog
import payment.PaymentViewModel

/**
 * WalletRoute's Scaffold content (app/ui/screens3/WalletScreens.kt), called in this form and declared nowhere: kind 1 of
 * the first commit's lambda group app/app/toggle/ComposableContentRenderer.kt (not built: its kind 2 calls
 * content.PaymentScreenContent, which no file declares), whose `forms.ModalDialog` is the wallet's status list beside
 * WalletRoute (app/ui/screens3/WalletDialogs.kt), below the top bar's inset.
 */
@Composable
fun ComposableContentRenderer(viewModel: PaymentViewModel, paddingValues: PaddingValues) {
    ModalDialog(
        Modifier.background(ColorTokens.screenBackground, RectangleShape).fillMaxSize().padding(top = paddingValues.calculateTopPadding()),
        viewModel,
    )
}
