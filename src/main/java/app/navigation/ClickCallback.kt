/*
 * Wraps a sort/filter entry as a no-argument action that passes the entry's filterType to
 * callback. Every kind does the same, and a null filterType throws.
 */
package app.navigation

import ixsavex.response.SortingFilterData

class ClickCallback(
    @JvmField val callback: (String) -> Unit,
    @JvmField val item: SortingFilterData,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val button = item.filterType
                callback(button!!)
            }

            else -> {
                val button = item.filterType
                callback(button!!)
            }
        }
    }

}
