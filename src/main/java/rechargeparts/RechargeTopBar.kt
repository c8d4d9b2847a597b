package rechargeparts

import androidx.compose.runtime.Composer
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.recharge2.RechargeViewModel
import runtime.compose

/** The recharge screen's top bar: the app's bar (showTopBar) with the recharge title and a back button. */
class RechargeTopBar(val viewModel: RechargeViewModel, val labels: Lazy<LocalizedLabels>, val index: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            compose(composer) {
                showTopBar(title = labels.value.getLabel("RECHARGE_SCREEN_title_recharge"), showBackButton = true,
                    isLogoBlock = false) { NavHostState.popBackStack(viewModel.navigator) }
            }
        }
        return Unit
    }
}
