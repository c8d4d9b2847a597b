package app.feature.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose2.TopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.ui.actions.OpenIxrorixBackAction
import app.ui.actions.AccountCreatedBackAction
import c1.m_2
import androidx.compose.runtime.Composer
import c1.*

/**
 * The wallet account screens' top bar: the first commit's ScreenContent branches 23 and 24
 * (app/feature/help/ScreenContent.kt, not built), and its catch-all branch (the account created screen's, here 29),
 * moved here whole; ScreenContent's 23, 24 and else forward here. Mend: 29's back, ActionDispatcher 3, is
 * AccountCreatedBackAction (moved whole); 23's and 24's, LazyActionRunner's kinds 24 and 25, is OpenIxrorixBackAction
 * (those kinds moved whole out of the unbuilt runner).
 */
class OpenIxrorixTopBar(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            23 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branches 23 and 24 share this title. They differ only in the runner code, 24
                    // against 25.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_open_ixrorix")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = OpenIxrorixBackAction(viewModelLazy, 24)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            24 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_open_ixrorix")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = OpenIxrorixBackAction(viewModelLazy, 25)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            29 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_account_created")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        // The first commit's catch-all branch (every index above 28 or below 0): the
                        // account-created title, its back ActionDispatcher 3.
                        onClick = AccountCreatedBackAction(viewModelLazy, 3)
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

/**
 * AccountScreens' call, ScreenContent(labels, navHost) (the idiomatic form of ScreenContent(navHost, labels, 23 or 24)),
 * on the welcome screen and the details form: branch 23 (24 draws and does the same).
 */
@Composable
fun ScreenContent(localizedLabels: LocalizedLabels, navHostState: NavHostState) {
    OpenIxrorixTopBar(lazyOf(navHostState), lazyOf(localizedLabels), 23).invoke(currentComposer, 0)
}
