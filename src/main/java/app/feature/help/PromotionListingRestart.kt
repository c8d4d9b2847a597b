package app.feature.help

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposerUtils

/**
 * The promotions listing's restart block (PromotionListing's ModifierRestartLambda): the first commit's
 * app/dalmera/ui/ActionInvoker case 2, moved here whole as that file's other cases stay out of the build (ActionInvoker
 * forwards its case 2 here). The middle argument is not stored, as there.
 */
class PromotionListingRestart(private val target: Modifier, i: Int, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        (p1 as Int).toInt()
        val updateChangedFlags3 = ComposerUtils.updateChangedFlags(1)
        promotionListing(this.target, composer, updateChangedFlags3)
        return Unit
    }
}
