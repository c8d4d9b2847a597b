package app.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import forms.ModalDialog
import payment.PaymentViewModel
import app.theme.ColorTokens

/**
 * WalletRoute's Scaffold content (the wallet's status list below the top bar's inset): the first commit's
 * ComposableContentRenderer kind 1, moved here whole as that file stays out of the build (its kind 2 calls
 * content.PaymentScreenContent, which no file declares); ComposableContentRenderer forwards kind 1 here.
 */
class WalletStatusContent(
    val viewModel: PaymentViewModel,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
                val scope = p1 as PaddingValues
                val c = p2 as Composer
                var flags = p3 as Int
                // When both of these bits are clear, the caller gave no change state for scope. It
                // is compared here and recorded as 4 when changed or 2 when the same.
                if ((flags and 6) == 0) {
                    flags = flags or if (c.changed(scope)) 4 else 2
                }
                if (c.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val color = ColorTokens.screenBackground
                    val shape = RectangleShape
                    // Only the top inset is applied here. The other branch also pads the bottom.
                    ModalDialog(
                        Modifier
                            .background(color, shape)
                            .fillMaxSize()
                            .padding(top = scope.calculateTopPadding()),
                        viewModel,
                        c,
                        0,
                    )
                } else {
                    c.skipToGroupEnd()
                }
    }
}
