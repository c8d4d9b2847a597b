package buttoncontent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import localization.Translations
import runtime.compose

/**
 * The contact forms' button labels, written from their calls: the button's translated text, update e-mail
 * (UpdateEmailScreen, kind 29) or continue (the number form, app/logger updateContactForm, kind 8; its call names it PanelContent).
 */
class ButtonLabel(private val translations: Lazy<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Text((translations.value as Translations).getString(if (kind == 8) "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue" else "UPDATE_CONTACT_DETAILS_SCREEN_btn_update_email"))
        }
        return Unit
    }
}
