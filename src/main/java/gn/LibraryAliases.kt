package gn

// Kotlin's collection extensions (kotlin.collections.CollectionsKt) under the R8 names of the class they were
// merged into. Named from how the callers use them (an offer link split on "_" gives its network first and its
// id last; menu items are reversed before de-duplication so the last entry per route wins; bundle lists are
// sorted with a comparator; saved state lists are copied).
object f_2 {
    @JvmStatic fun <T> g0(list: List<T>): T = list.first()
    @JvmStatic fun <T> h0(items: Iterable<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> i0(index: Int, list: List<T>): T? = list.getOrNull(index)
    @JvmStatic fun <T> n0(list: List<T>): T = list.last()
    @JvmStatic fun <T> q0(first: Collection<T>, second: Iterable<T>): List<T> = first + second
    @JvmStatic fun <T> t0(items: Iterable<T>): List<T> = items.reversed()
    @JvmStatic fun <T : Comparable<T>> u0(items: Iterable<T>): List<T> = items.sorted()
    @JvmStatic fun <T> v0(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
    @JvmStatic fun <T> A0(items: Collection<T>): MutableList<T> = items.toMutableList()
}
