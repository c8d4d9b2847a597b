/*
 * Supplies composable bodies that read a PaymentViewModel, picked by kind. Kind 0 lists the bundle
 * options as rows with spacers, 1 hands all three arguments to WalletStatusContent, and any other
 * kind fills the screen with the payment content inside scaffold padding. The Composer comes in p2
 * and the change flags in p3. When the flags show nothing changed, skipToGroupEnd keeps the
 * previous output.
 */
package app.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import spacing.AppUtils
import content.PaymentScreenContent
import forms.ModalDialog
import payment.PaymentViewModel
import screens.renderItemRow
import app.theme.ColorTokens

class ComposableContentRenderer(
    val viewModel: PaymentViewModel,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (kind) {
            0 -> {
                val c = p2 as Composer
                val flags = p3 as Int
                if (c.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    viewModel.bundleOptions.collectAsState().value.forEachIndexed { index, badge ->
                        val invalid = c.changedInstance(viewModel) or c.changed(index)
                        var onClick = c.rememberedValue()
                        if (invalid || onClick == Composer.Empty) {
                            onClick = ActionHandler(index, 0, viewModel)
                            c.updateRememberedValue(onClick)
                        }
                        renderItemRow(badge, onClick as Function1<String, Unit>, c, 0)
                        AppUtils.spacer(11, c, 6)
                    }
                } else {
                    c.skipToGroupEnd()
                }
            }
            1 -> {
                // Moved whole into WalletStatusContent.kt.
                WalletStatusContent(viewModel)(p1, p2, p3)
            }
            else -> {
                val scope = p1 as PaddingValues
                val c = p2 as Composer
                var flags = p3 as Int
                // When the caller left the padding's flag bits unset, they are filled from
                // c.changed: 4 if the padding differs and 2 if it is the same.
                if ((flags and 6) == 0) {
                    flags = flags or if (c.changed(scope)) 4 else 2
                }
                if (c.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val color = ColorTokens.screenBackground
                    val shape = RectangleShape
                    // Only the top and bottom padding are applied; the start and end insets are
                    // ignored.
                    PaymentScreenContent(
                        Modifier
                            .background(color, shape)
                            .fillMaxSize()
                            .padding(top = scope.calculateTopPadding(), bottom = scope.calculateBottomPadding()),
                        viewModel,
                        c,
                        0,
                    )
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
    }
}
