package app.labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import runtime.compose

/**
 * Button label content over the app's labels, written from LoginScreenLambda's call (variant 0, kind 28: the biometric
 * sheet's "continue to log-in" button). Other kinds are built by no file in the build.
 */
class LabelContentLambda(private val strings: Lazy<LocalizedLabels>, private val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        if (kind == 28) compose(composer as Composer) { Text(strings.value.getLabel("GUEST_LOGIN_SCREEN_btn_continue_to_login")) }
        return Unit
    }
}
