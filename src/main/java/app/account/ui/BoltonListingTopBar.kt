package app.account.ui

import androidx.compose.runtime.Composer as ComposerState
import app.compose2.TopBar
import app.payment4.StringResources
import app.vas.VasListingBack
import runtime.ComposerEmpty

/**
 * The speed bolt-on listing's top bar (AppUtils.BoltonListingScreen's b60.b_2 kind 18), moved whole out of the
 * not-built ScreenLambda.kt, whose kind 18 forwards here: the "speed bolt-ons" title and a back arrow
 * (ActionDispatcher kind 2, moved whole into VasListingBack, on the VasListingViewModel's Lazy).
 */
class BoltonListingTopBar(lazy: Lazy<*>, index: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    val screenIndex: Int = index

    @JvmField
    val lazyProvider: Any = lazy

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerState
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val label = StringResources.getString("VAS_SCREEN_lbl_speed_boltons")
            val lazy = lazyProvider
            val changedInstance = composer.changedInstance(lazy)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                rememberedValue = VasListingBack(lazy, 2)
                composer.updateRememberedValue(rememberedValue)
            }
            TopBar.showTopBar(label, false, false, 0, 0, 0L, null,
                rememberedValue as () -> Unit, composer, 0, 126)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
