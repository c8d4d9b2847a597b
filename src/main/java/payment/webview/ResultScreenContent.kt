package payment.webview

import app.recharge2.ServiceLocatorHolder
import androidx.compose.runtime.Composer
import i0.a
import i0.d
import androidx.compose.foundation.layout.PaddingValues
import app.rewards.model.o_2
import c1.*

/**
 * The payment web view screen's content (ResultScreen's Scaffold body: WebViewScreen inside the bars' padding): the
 * first commit's app.ui.content.ScreenContentLambda selector 12, moved here whole as that file's other selectors stay
 * out of the build (ScreenContentLambda forwards selector 12 here).
 */
class ResultScreenContent(
    val lazyStrings: Lazy<Any>,
) : Function3<Any, Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val composer = p2 as Composer
        var changed = p3 as Int
                val scope = p1 as PaddingValues
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(scope)) 4 else 2
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val top = scope.d()
                    val bottom = scope.a()
                    runtime.compose(composer) {
                        WebViewScreen(
                            androidx.compose.foundation.layout.b_2.o(o_2.b, 0.0f, top, 0.0f, bottom, 5),
                            lazyStrings.value as ServiceLocatorHolder
                        )
                    }
                } else {
                    composer.T()
                }
    }
}
