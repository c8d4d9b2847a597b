/*
 * Adapts an Item click to a two-argument action, calling it with the item captured at construction
 * and a new empty list made on each invocation.
 */
package app.offers.ui

import model.Item

class OfferListClickAdapter(private val action: (Item, ArrayList<Any?>) -> Unit, private val item: Item, private val variant: Int) : Function1<Item, Unit> {

    override fun invoke(it: Item) {
        when (variant) {
            0 -> {
                val list = ArrayList<Any?>()
                action(item, list)
            }
            else -> {
                val list = ArrayList<Any?>()
                action(item, list)
            }
        }
    }
}
