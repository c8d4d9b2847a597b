/*
 * Hands a LazyListScope a count, a key lambda and an item content, all built from items and chosen
 * by branch. The builder is invoked with the scope as its only argument. Each branch wraps a
 * PaymentOptionItem that shares changedFlag, isEnabled, selectionState and onSelect, and passes
 * items.size, null, the key lambda and that content to scope.n. The branches differ only in the
 * key lambda class and code (IndexedListAction 1 or 29, ListItemAction 12 or 13) and in the index
 * given to PaymentOptionItem.
 */
package app.ixvivan

import k0.n
import kotlin.jvm.internal.Ref
import lists.ListItemAction
import androidx.compose.foundation.lazy.LazyListScope

class FranchiseLazyRowBuilder(
    private val items: List<Any>,
    private val changedFlag: Ref.BooleanRef,
    private val isEnabled: Boolean,
    private val selectionState: androidx.compose.runtime.MutableState<Boolean>,
    private val onSelect: (Any) -> Unit,
    private val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Invoking with anything other than a LazyListScope, null included, throws
        // ClassCastException before any branch runs.
        val scope = p1 as LazyListScope
        when (branch) {
            0 -> {
                val keyLambda = IndexedListAction(1, items)
                val itemContent = k1.b_2(
                    PaymentOptionItem(items, changedFlag, isEnabled, selectionState, onSelect, 0),
                    true,
                    -1091073711
                )
                scope.n(items.size, null, keyLambda, itemContent)
            }
            1 -> {
                val keyLambda = IndexedListAction(29, items)
                val itemContent = k1.b_2(
                    PaymentOptionItem(items, changedFlag, isEnabled, selectionState, onSelect, 1),
                    true,
                    -1091073711
                )
                scope.n(items.size, null, keyLambda, itemContent)
            }
            2 -> {
                val keyLambda = ListItemAction(12, items)
                val itemContent = k1.b_2(
                    PaymentOptionItem(items, changedFlag, isEnabled, selectionState, onSelect, 2),
                    true,
                    -1091073711
                )
                scope.n(items.size, null, keyLambda, itemContent)
            }
            else -> {
                // Every branch value other than 0, 1 and 2, negatives included, ends up here and
                // gives PaymentOptionItem index 3.
                val keyLambda = ListItemAction(13, items)
                val itemContent = k1.b_2(
                    PaymentOptionItem(items, changedFlag, isEnabled, selectionState, onSelect, 3),
                    true,
                    -1091073711
                )
                scope.n(items.size, null, keyLambda, itemContent)
            }
        }
    }
}
