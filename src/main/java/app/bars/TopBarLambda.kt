package app.bars

import app.compose2.TopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState
import androidx.compose.runtime.Composer
import c1.*

/**
 * The friends-and-family top bar that FnfScreens hands its Scaffold (kind 1): the title and a back arrow that pops
 * the screen. It is the bar app/feature/help/ScreenContent.kt draws as its kind 1, which is not built yet (its other
 * branches name LazyClickAction and more that no file holds).
 */
class TopBarLambda(
    private val navigation: Lazy<*>,
    private val labels: Lazy<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val title = (labels.value as LocalizedLabels).getLabel("FNF_SCREEN_lbl_friends_and_family")
            TopBar.showTopBar(title, false, false, 0, 0, 0L, null, { (navigation.value as NavHostState).popBackStackTo() }, composer, 0, 126)
        } else {
            composer.T()
        }
    }
}
