/*
 * Fills a LazyListScope with an optional leading cell, one cell per Int from rangeStart to
 * rangeEnd inclusive, and an optional trailing cell for maxValue. The Ref elements are read each
 * time invoke runs, not when the builder is constructed.
 */
package app.pagination

import k0.n
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListScope

class ProvisioningLazyRowBuilder(
    @JvmField val showLeadingItem: Ref.BooleanRef,
    @JvmField val rangeStart: Ref.IntRef,
    @JvmField val rangeEnd: Ref.IntRef,
    @JvmField val showTrailingItem: Ref.BooleanRef,
    @JvmField val onValueChange: (Int) -> Unit,
    @JvmField val value: Int,
    @JvmField val maxValue: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val showLeading = showLeadingItem.element
        val callback = onValueChange
        if (showLeading) {
            val leadingContent = ProvisioningSheetContent(0, callback)
            h7.a_2.j(scope, null, k1.b_2(leadingContent, true, 1068624871), 3)
        }

        // Example: start 3 and end 7 give [3, 4, 5, 6, 7] and count 5; a start above the end gives
        // an empty list and count 0.
        val items = IntRange(rangeStart.element, rangeEnd.element).toList()
        val count = items.size
        // items(list)'s default content type, null for every index
        val contentType: (Int) -> Any? = { null }
        val itemContent = RangeItemContent(items, value, callback)
        scope.n(count, null, contentType, k1.b_2(itemContent, true, -632812321))

        if (showTrailingItem.element) {
            val trailingContent = ProvisioningItemContent(maxValue, callback)
            h7.a_2.j(scope, null, k1.b_2(trailingContent, true, -10270946), 3)
        }
    }
}
