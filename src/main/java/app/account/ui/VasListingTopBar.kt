package app.account.ui

import androidx.compose.runtime.Composer as ComposerState
import app.compose2.TopBar
import app.subscription.VasListingViewModel
import app.vas.VasListingHome
import runtime.ComposerEmpty

/**
 * The app VAS listing's top bar (vasListingScreen's b60.b_2 kind 9), moved whole out of the not-built ScreenLambda.kt,
 * whose kind 9 forwards here: the view model's selectedCode as the title and a back arrow (LazyActionRunner kind 1,
 * moved whole into VasListingHome). Mended: shouldExecute's argument order (the same test either way).
 */
class VasListingTopBar(lazy: Lazy<*>, index: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    val screenIndex: Int = index

    @JvmField
    val lazyProvider: Any = lazy

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerState
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val lazy = lazyProvider
            // Same shape as branch 8, but it reads selectedCode and uses LazyActionRunner
            // with id 1.
            var title = ((lazy as Lazy<*>).value as VasListingViewModel).selectedCode
            if (title == null) {
                title = ""
            }
            val changedInstance = composer.changedInstance(lazy)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                rememberedValue = VasListingHome(lazy, 1)
                composer.updateRememberedValue(rememberedValue)
            }
            TopBar.showTopBar(title, false, false, 0, 0, 0L, null,
                rememberedValue as () -> Unit, composer, 0, 126)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
