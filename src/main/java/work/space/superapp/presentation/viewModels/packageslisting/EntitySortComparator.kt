/*
 * Orders offer entities ascending by the integer value of sortOrder.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

class EntitySortComparator : Comparator<OfferInnerItemEntity?> {
    override fun compare(o1: OfferInnerItemEntity?, o2: OfferInnerItemEntity?): Int {
        // Null items and null or non-numeric sortOrder count as -1, so they come before "0".
        val sort1 = o1?.sortOrder?.toIntOrNull() ?: -1
        val sort2 = o2?.sortOrder?.toIntOrNull() ?: -1
        return sort1.compareTo(sort2)
    }

}
