package app.ui.content

import app.billing.BillingViewModel
import app.rewards.model.o_2
import app.ui.compose.UiHelpers
import androidx.compose.runtime.Composer
import i0.d
import androidx.compose.foundation.layout.PaddingValues
import c1.*

/**
 * The provisioning settings screen's body (its Scaffold content: UiHelpers.ProvisioningSettingsScreen below the bar):
 * the first commit's app.ui.content.ScreenContentLambda selector 19, moved here whole as that file's other selectors
 * stay out of the build (ScreenContentLambda forwards selector 19 here).
 */
class ProvisioningSettingsContent(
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
            UiHelpers.ProvisioningSettingsScreen(
                androidx.compose.foundation.layout.b_2.o(o_2.b, 0.0f, top, 0.0f, 0.0f, 13),
                lazyStrings.value as BillingViewModel, composer, 0
            )
        } else {
            composer.T()
        }
    }
}
