/*
 * Renders a button's text inside a RowScope slot: it reads a shared Boolean ref to pick one of two
 * localized labels and draws it with the theme's primary typography and the button text color. It
 * is a composable lambda object, so the caller's composer invokes it and may skip it when its
 * inputs are unchanged.
 */
package app.ui6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.forms.TextComposables
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import app.language.LocalizedLabels
import app.theme.ColorTokens
import typography.TypographyLocals
import typography.TypographyStyles
import typography.primaryStyle

class SubscribeButtonContent(
    val subscribed: Ref.BooleanRef,
    val strings: Lazy<LocalizedLabels>,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(buttonScope: RowScope, composer: Composer, intValue: Int) {
        // Masking with 0x11 keeps the change bits that govern skipping. A value of 16 masks to 16,
        // giving false, so the composer may skip if it is skipping. Values of 0 or 17 give true
        // and always draw.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val text = if (subscribed.element) {
                strings.value.getLabel("COMMON_SCREEN_btn_subscribe")
            } else {
                strings.value.getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe")
            }
            val color = ColorTokens.buttonTextColor
            TextComposables.StyledText(
                text,
                (composer.consume(TypographyLocals.localTypography) as TypographyStyles).primaryStyle,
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
            composer.skipToGroupEnd()
        }
    }

}
