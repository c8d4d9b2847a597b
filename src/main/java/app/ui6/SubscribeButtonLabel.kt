/*
 * Draws the text for a button's RowScope content slot, choosing between a subscribe and an
 * unsubscribe label from a shared Boolean ref and styling it with the primary typography and
 * button text color. VasSubscriptionCard hands it to its CustomButton as the label content.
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

class SubscribeButtonLabel(
    val subscribed: Ref.BooleanRef,
    val strings: Lazy<LocalizedLabels>,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(buttonScope: RowScope, composer: Composer, intValue: Int) {
        // Change bits masked with 0x11: 16 yields false and leaves skipping to the composer, while
        // 0 or 17 yields true and forces the text to be drawn.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val text = if (subscribed.element) {
                strings.value.getLabel("COMMON_SCREEN_btn_subscribe")
            } else {
                strings.value.getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe")
            }
            TextComposables.StyledText(
                text,
                (composer.consume(TypographyLocals.localTypography) as TypographyStyles).primaryStyle,
                null,
                ColorTokens.buttonTextColor,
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
