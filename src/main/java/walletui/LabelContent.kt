package walletui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import runtime.compose

/**
 * The label inside SheetScreenContent's remove-wallet and credit-limit buttons, declared nowhere, written from its
 * calls: the translated text of the button [kind] names (3 cancel, 4 remove, 5 done, 6 yes: also the VAS and bolt-on confirmation sheets' buttons).
 */
class LabelContent(val strings: Lazy<*>, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) {
        val key = when (kind) {
            3 -> "COMMON_SCREEN_btn_cancel"
            4 -> "U_FAMILY_SCREEN_btn_remove"
            6 -> "COMMON_SCREEN_btn_yes"
            else -> "COMMON_SCREEN_btn_done"
        }
        Text((strings.value as LocalizedLabels).getString(key))
    }
}
