package payment.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.AppButton

/**
 * The payment web view screen's top bar (ResultScreen passes its title and the screen's Lazy<ServiceLocatorHolder>):
 * the first commit's app.checkout.ui2.CheckoutLambda else case (caseId 7), moved here whole as that file's other
 * cases stay out of the build (CheckoutLambda forwards its else case here). Its click, `ClickAction(state, 8)`, is
 * declared in no file: ResultBackAction, written from that caller.
 */
class ResultTopBar(
    private val text: String?,
    private val state: Any,
) {
    @Composable
    fun Content() {
                val onClick = remember(state) { ResultBackAction(state, 8) }
                AppButton(text = text.orEmpty(), onClick = onClick)
    }
}
