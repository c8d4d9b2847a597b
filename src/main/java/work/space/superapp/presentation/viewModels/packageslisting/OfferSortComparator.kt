/*
 * Orders offer entities ascending by numeric sortOrder; OffersLoadCoroutine uses it to build the
 * province tabs.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

class OfferSortComparator : Comparator<OfferInnerItemEntity?> {
    override fun compare(o1: OfferInnerItemEntity?, o2: OfferInnerItemEntity?): Int {
        // Unparseable values rank as -1.
        val sort1 = o1?.sortOrder?.toIntOrNull() ?:-1
        val sort2 = o2?.sortOrder?.toIntOrNull() ?:-1
       return sort1.compareTo(sort2)
    }

}
