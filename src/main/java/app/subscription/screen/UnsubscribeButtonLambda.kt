/*
 * Draws the unsubscribe button label as composable content. It reads the text for
 * SUBSCRIPTION_SCREEN_btn_unsubscribe from lazily held LocalizedLabels and shows it in the primary
 * color.
 */
package app.subscription.screen

import app.theme.ColorTokens
import app.language.LocalizedLabels
import textviews.TextViews
import c1.*
import z0.*
import androidx.compose.runtime.Composer

class UnsubscribeButtonLambda(lazyLocalizedLabels: Lazy<*>) : Function3<Any?, Any?, Any?, Any?> {
    val lazyLocalizedLabelsMain: Any = lazyLocalizedLabels

    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as Composer
        // Unlike the card lambdas, flags is read as any Number and converted, so a non-Int numeric
        // value is accepted. When Q returns false, only composer.T is called.
        val changed = (flags as Number).toInt()
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val label = ((lazyLocalizedLabelsMain as Lazy<*>).value as LocalizedLabels)
                .getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe")
            val color = ColorTokens.primary
            TextViews.AppText(
                label,
                (composer.l(z0.qc_2.a) as z0.pc).f,
                null,
                color,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                3072,
                1012
            )
        } else {
            composer.T()
        }
        return Unit
    }
}
