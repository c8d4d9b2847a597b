package buttoncontent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import localization.Translations
import runtime.compose

/** The update-e-mail button's label (UpdateEmailScreen, kind 29), written from its call: the button's translated text. */
class ButtonLabel(private val translations: Lazy<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Text((translations.value as Translations).getString("UPDATE_CONTACT_DETAILS_SCREEN_btn_update_email"))
        }
        return Unit
    }
}
