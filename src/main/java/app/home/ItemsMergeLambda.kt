/*
 * Replaces the view model's cardList with a sorted copy of the given items, using a
 * compare-and-set loop.
 */
package app.home


class ItemsMergeLambda(
    private val items: List<Any?>,
    private val viewModel: WalletAccountViewModel
) {
    operator fun invoke() {
        val merged = ArrayList(items)
        val flow = viewModel.cardList
        while (true) {
            val prev = flow.value
            val sorted = merged.sortedWith(SortComparator(0))
            // Fails and loops again if another writer changed cardList after prev was read; the
            // new value is built only from items.
            if (flow.compareAndSet(prev, ArrayList(sorted))) {
                break
            }
        }
    }
}
