package topbars

import androidx.compose.runtime.Composer as ComposerState
import app.checkout.ui.LazyClickAction
import app.compose2.TopBar
import app.subscription.VasListingViewModel
import runtime.ComposerEmpty
import c1.*

/**
 * The VAS details screen's top bar, as VasDetailScreen names it (`topbars.TopBar(viewModel, 8)`, declared in no file):
 * kind 8, the case 8 of app/account/ui/ScreenLambda.kt moved whole here (ScreenLambda forwards that case; it does not
 * build yet).
 */
class TopBar(private val lazyProvider: Any, private val screenIndex: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (screenIndex) {
            8 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val lazy = lazyProvider
                    // A null title is replaced with an empty string, so showTopBar always receives
                    // a non-null title.
                    var title = ((lazy as Lazy<*>).value as VasListingViewModel).selectedTitleCode
                    if (title == null) {
                        title = ""
                    }
                    // The click action is rebuilt only when lazyProvider is a different instance
                    // or nothing has been remembered yet. Otherwise the same action object is
                    // handed to TopBar on every pass.
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        rememberedValue = LazyClickAction(lazy, 29)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
