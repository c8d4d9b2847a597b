package sheetlabels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import runtime.compose

/**
 * The label inside SheetScreenContent's buttons, declared nowhere, written from its calls: the translated text of
 * the button [kind] names (25 cancel, 26 change plan, 28 the wallet sheet's continue).
 */
class TranslatedLabelContent(val strings: Lazy<*>, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) {
        val key = when (kind) {
            25 -> "COMMON_SCREEN_btn_cancel"
            26 -> "PROVISIONING_SETTINGS_SCREEN_text_change_plan"
            else -> "COMMON_SCREEN_btn_continue"
        }
        Text((strings.value as LocalizedLabels).getString(key))
    }
}
