package subscriptionlabels

import androidx.compose.runtime.Composer
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.theme.ColorTokens
import z0.LocalTypography

/**
 * The label inside the preferred-action sheet's buttons (app/family/PreferredActionSheet.kt: `LocalizedButtonLabel(labels,
 * kind)`). No file declares it; written from that caller: 22 the Unsubscribe button's text, 23 the Buy again button's
 * (the same keys the sheet gives those buttons), in white as both buttons' content colour is.
 */
class LocalizedButtonLabel(private val labels: Any?, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val strings = (labels as Lazy<*>).value as LocalizedLabels
            val key = if (kind == 22) "SUBSCRIPTION_SCREEN_btn_unsubscribe" else "SUBSCRIPTION_SCREEN_btn_buy_again"
            TextComposables.Text(
                strings.getLabel(key), composer.consume(LocalTypography).bodyMedium, null, ColorTokens.surface, null, 0,
                0L, 0, 0, 0, composer, 0, 1012
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
