package app.offers2

import java.util.Comparator
import model.Group
import model.Item
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.OfferListingItemResponse
import app.rewards.ui.ScreenUtils

/**
 * Orders items or groups by the numeric value of the resource whose lowercased key equals [targetName].
 * A missing resource or an unparsable value counts as 0.
 *  - modes 0 and 2 : items, ascending
 *  - modes 1 and 3 : items, descending
 *  - mode 4        : groups by their highest item value, ascending
 *  - other modes   : groups by their highest item value, descending
 */
class NamedValueComparator(
    @JvmField val targetName: String,
    @JvmField val mode: Int,
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int = when (mode) {
        0, 2 ->
            ScreenUtils.compareNullable(itemValue(o1 as Item?, targetName), itemValue(o2 as Item?, targetName))

        // Swapping the arguments reverses the order, giving descending sort.
        1, 3 ->
            ScreenUtils.compareNullable(itemValue(o2 as Item?, targetName), itemValue(o1 as Item?, targetName))

        4 ->
            ScreenUtils.compareNullable(groupValue(o1 as Group?, targetName), groupValue(o2 as Group?, targetName))

        else ->
            ScreenUtils.compareNullable(groupValue(o2 as Group?, targetName), groupValue(o1 as Group?, targetName))
    }

    private fun itemValue(item: Item?, name: String): Float {
        // A null item ranks like one whose value is 0.
        if (item == null) return 0f
        // Items must be OfferInnerResponseItem instances; any other Item subtype throws
        // ClassCastException.
        val resources = (item as OfferInnerResponseItem).resources ?: return 0f
        // Only the key is lowercased, so targetName must already be lowercase to match; the first
        // matching resource wins.
        val resource = resources.firstOrNull { resource ->
            resource?.key?.lowercase() == name
        } ?: return 0f

        return resource.value?.toFloatOrNull() ?: 0f
    }

    // Throws NoSuchElementException when the group has an empty item list.
    private fun groupValue(group: Group?, name: String): Float {
        if (group == null) return 0f
        val items = (group as OfferListingItemResponse).items ?: return 0f
        // The winning item's value is computed again, so the group ranks by its largest item
        // value.
        return itemValue(items.maxBy { itemValue(it, name) }, name)
    }
}
