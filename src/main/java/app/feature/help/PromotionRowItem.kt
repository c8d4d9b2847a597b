package app.feature.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.offers2.OffersViewModel
import promotions.PromotionItemResponse
import c1.*

/**
 * One row of the promotions listing (its card, opening the promotion on click): the first commit's PromotionItemLambda
 * kind 0 with its item dirty-flag merge, moved here whole as that file's other kinds stay out of the build
 * (PromotionItemLambda forwards its kind 0 here); items is the listing, moduleName the offers view model. Its click is
 * PromoActionDispatcher's kind 0 (PromotionClickAction) and its card HelpPages' LearnMoreCard, by shape (item, click).
 */
@Suppress("UNCHECKED_CAST")
class PromotionRowItem(val items: Any?, val moduleName: Any?) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val viewModel = moduleName as OffersViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                // The body is skipped only when the masked flags equal 146 exactly and
                // shouldExecute agrees. A caller passing changed = 0 with nothing new yields 2 or
                // 16 = 18, which masks to 18, so the body still runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The element must be a non-null PromotionItemResponse. A null element, or an
                    // index past the end of the list, throws.
                    val item = (items as List<*>)[index] as PromotionItemResponse
                    composer.startReplaceGroup(1919901371)
                    // The click action is rebuilt only when the item or the view model is a
                    // different instance. Otherwise the remembered action is reused, so the row
                    // gets the same lambda across recompositions.
                    val invalid = composer.changedInstance(item) or composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = PromotionClickAction(item, viewModel)
                        composer.updateRememberedValue(onClick)
                    }
                    runtime.compose(composer) { LearnMoreCard(item, onClick as () -> Unit) }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
    }
}
