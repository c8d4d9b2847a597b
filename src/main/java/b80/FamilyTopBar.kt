package b80

import app.checkout.ui.LazyClickAction
import app.compose2.TopBar
import app.language.LocalizedLabels
import c1.m_2
import androidx.compose.runtime.Composer
import c1.*

/**
 * The family plan screen's top bar, as FamilyScreenTabs names it (`b80.FamilyTopBar(viewModelLazy, translations, 2)`): kind 2,
 * the case 2 of app/feature/help/ScreenContent.kt moved whole here (ScreenContent forwards that case; it does not build
 * yet). No file declares this class; it has the one kind its caller uses.
 */
class FamilyTopBar(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            2 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("U_FAMILY_SCREEN_lbl_u_family")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 6)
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
