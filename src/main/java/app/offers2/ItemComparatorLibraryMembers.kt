package app.offers2

import recycler.View2

/**
 * The comparator R8 had merged into ItemComparator from library internals: kind 9 is RecyclerView's prefetch-task order
 * (GapWorker: tasks with a view first, then immediate ones, then by velocity, then by distance). The served RecyclerView
 * has it and nothing in the app constructs ItemComparator(9), so this file stays out of the build (build/left-out.txt);
 * ItemComparator keeps the app's kinds.
 */
class ItemComparatorLibraryMembers(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            9 -> {
                val va = a as View2
                val vb = b as View2
                // Items attached to a recycler view sort first.
                val aShown = va.recyclerView != null
                val bShown = vb.recyclerView != null
                if (aShown != bShown) {
                    if (aShown) -1 else 1
                } else {
                    // Pinned items come next among equally attached ones.
                    val aPinned = va.isPinned
                    val bPinned = vb.isPinned
                    if (aPinned != bPinned) {
                        if (aPinned) -1 else 1
                    } else {
                        // Higher priority first. Ties then go to lower order first; a full tie
                        // returns 0.
                        val priorityDiff = vb.priority - va.priority
                        if (priorityDiff != 0) priorityDiff else {
                            val orderDiff = va.order - vb.order
                            if (orderDiff != 0) orderDiff else 0
                        }
                    }
                }
            }
            else -> 0
        }
    }
}
