/*
 * Orders offer listings ascending by the integer value of sortOrder.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import work.space.superapp.data.remote.dto.ixsavex.response.IxsaVexItemResponse as OfferListingItem

class ListingSortComparator : Comparator<OfferListingItem?> {
    override fun compare(o1: OfferListingItem?, o2: OfferListingItem?): Int {
        // Example: "3", null, "x", "1" sort as null and "x" (both -1, original order kept), then
        // "1", "3".
        val sort1 = o1?.sortOrder?.toIntOrNull() ?: -1
        val sort2 = o2?.sortOrder?.toIntOrNull() ?: -1
        return sort1.compareTo(sort2)
    }

}
