package app.feature.help

import app.compose2.TopBar
import app.language.LocalizedLabels
import app.ui.actions.SelfHelpBackAction
import c1.m_2
import androidx.compose.runtime.Composer
import c1.*

/**
 * The self-help guide's top bars: main screen (app/ui/startup/StartupScreenKt.kt SplashScreen) 21, step five
 * (app/helpsupport/ui/ComposeScreenHelper.java) 14, step three (app/wallet/sync/ComposeScreens.java) 22, step two
 * (app/help2/HelpAndSupportScreen.kt, by app/screens2/SelfHelpStepBar.kt; *guess*) 20: the first
 * commit's ScreenContent branches (app/feature/help/ScreenContent.kt, not built), moved here whole; ScreenContent's
 * 21, 14, 22 and 20 forward here. Mend: their backs, LazyActionRunner's kinds 20, 5, 22 and 18, are SelfHelpBackAction
 * (moved whole out of the unbuilt runner).
 */
class SelfHelpTopBar(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            21 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = SelfHelpBackAction(viewModelLazy, 20)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            14 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = SelfHelpBackAction(viewModelLazy, 5)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            22 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = SelfHelpBackAction(viewModelLazy, 22)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            20 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = SelfHelpBackAction(viewModelLazy, 18)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
        }
    }
}
