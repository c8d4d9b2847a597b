package checkoutui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.compose

/** The label inside SheetScreenContent's proceed button, declared nowhere: the label it is given. */
class ButtonLabelContent(val label: String?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) { Text(label ?: "") }
}
