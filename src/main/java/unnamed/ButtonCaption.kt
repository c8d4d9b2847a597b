package unnamed

import androidx.compose.runtime.Composer
import app.forms.TextComposables
import localization.Localizer
import z0.LocalTypography

/**
 * The text inside the package change sheet's buttons (PackageChangeContent: `ButtonCaption(strings, kind)`, the content
 * of each button). No file declares it; written from those calls with the kinds they use: 26 Cancel, 25 Confirm, each
 * the sheet's label for it from the Localizer behind strings.
 */
class ButtonCaption(private val strings: Lazy<*>, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val key = if (kind == 26) "PTCL_PACKAGES_SCREEN_btn_cancel" else "PTCL_PACKAGES_SCREEN_btn_confirm"
            TextComposables.Text(
                (strings.value as Localizer).getString(key), composer.consume(LocalTypography).bodyMedium, null,
                androidx.compose.ui.graphics.Color.Unspecified, null, 0, 0L, 0, 0, 0, composer, 0, 1012
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
