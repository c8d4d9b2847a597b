/*
 * Ranks banners in ascending order of their order() values when a banner list is sorted.
 */
package work.space.superapp.domain.usecases.dashboard

import model.BannerItem

class BannerOrderComparator : Comparator<BannerItem> {
    override fun compare(p0: BannerItem, p1: BannerItem): Int {
        return compareValues(p0.order(), p1.order())
    }
}
