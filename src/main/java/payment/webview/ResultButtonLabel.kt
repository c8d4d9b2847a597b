package payment.webview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import runtime.compose

/**
 * The label of the payment web view dialog's button: declared in no file (ComposeLambdaDispatcher branch 3 names it
 * `content.ButtonContent(labels, 11)`), written from that one caller: the OK label of the captured labels.
 */
class ResultButtonLabel(private val labels: Lazy<*>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    /** [scope] is the button's row. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) {
        Text((labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_ok"))
    }
}
