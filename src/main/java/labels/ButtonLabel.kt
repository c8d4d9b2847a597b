package labels

import androidx.compose.runtime.Composer
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.theme.ColorTokens
import z0.LocalTypography

/**
 * The label inside the family plan sheet's buttons (app/family/actions/ModalSheetContent.kt: `ButtonLabel(strings,
 * kind)`, the content of each button). No file declares it; written from those callers with the kinds they use: 20 and
 * 27 the Cancel button's text, 21 and 28 the Yes button's (mode 0 and mode 1 of the sheet); Cancel in the accent colour
 * on the sheet's white button, Yes in white on the filled one. The kinds are this sheet's only: unbuilt first-commit
 * callers of the same class use 20 otherwise (cylebex/PackagesScreenContent2.kt for a confirm button,
 * feedback/ScreenContentLambda.kt), so those need their own kinds when they join.
 */
class ButtonLabel(private val strings: Lazy<LocalizedLabels>, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val cancel = kind == 20 || kind == 27
            val text = strings.value.getLabel(if (cancel) "COMMON_SCREEN_btn_cancel" else "COMMON_SCREEN_btn_yes")
            TextComposables.Text(
                text, composer.consume(LocalTypography).bodyMedium, null,
                if (cancel) ColorTokens.accent else ColorTokens.surface, null, 0, 0L, 0, 0, 0, composer, 0, 1012
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
