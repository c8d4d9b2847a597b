package unnamed

import app.feature.help.PromotionRowItem
import k0.n
import app.offers2.OffersViewModel
import kotlin.jvm.internal.Ref
import rewards.ListItemIndexer
import androidx.compose.foundation.lazy.LazyListScope

/**
 * The promotions listing's list content (PromotionListing's ListContentLambda): the first commit's SwitchLambda kind 2,
 * moved here whole as that file's other kinds stay out of the build (SwitchLambda forwards its kind 2 here); its rows
 * are PromotionItemLambda kind 0 (PromotionRowItem).
 */
class PromotionListContent(val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val promotionsRef = first as Ref.ObjectRef<*>
        val viewModel = second as OffersViewModel
        val scope = p1 as LazyListScope
        // element is read once per call, so reassigning the ref later affects only the
        // next invocation.
        val promotions = promotionsRef.element as List<*>
        scope.n(
            promotions.size,
            null,
            ListItemIndexer(4, promotions),
            k1.b_2(PromotionRowItem(promotions, viewModel), true, -1091073711)
        )
        return kotlin.Unit
    }
}
