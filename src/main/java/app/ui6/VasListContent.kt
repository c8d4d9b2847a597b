/*
 * Builds the lazy list content for VAS offers: one leading item followed by one entry per list
 * element, each drawn by VasItemContent. The kind value selects between two fixed configurations.
 * 0 picks the primary leading item, content-type index 7 and VasItemContent mode 2, and any other
 * value picks the alternate item, 8 and 3.
 */
package app.ui6

import androidx.compose.foundation.lazy.LazyListScope
import app.billing.actions.BillingViewModel
import kotlin.Lazy
import lambdas.ComposableLambda
import app.payment.ui3.IndexedListAction
import app.language.LocalizedLabels
import vaslist.VasItemContent

class VasListContent(
    val items: List<*>,
    val strings: Lazy<LocalizedLabels>,
    val viewModel: BillingViewModel,
    val kind: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                lazyListScope.item(content = StringResolver.leadingItem)
                val list = items
                val size = list.size
                // IndexedListAction sits in the content-type position of LazyListScope.items, and
                // the null key makes items keyed by position. An empty list still adds the leading
                // item but no entries.
                val indexed = IndexedListAction(7, list)
                val content = VasItemContent(list, strings, viewModel, 2)
                lazyListScope.items(size, null, indexed, ComposableLambda(content, true, -1091073711))
            }
            else -> {
                lazyListScope.item(content = StringResolver.alternateLeadingItem)
                val list = items
                val size = list.size
                val indexed = IndexedListAction(8, list)
                val content = VasItemContent(list, strings, viewModel, 3)
                lazyListScope.items(size, null, indexed, ComposableLambda(content, true, -1091073711))
            }
        }
    }

}
