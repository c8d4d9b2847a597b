/*
 * Adapts an Item callback so invoking it calls the action with the item given at construction.
 */
package app.offers.ui

import model.Item

class OfferClickAdapter(private val action: (Item) -> Unit, private val item: Item, private val variant: Int) : Function1<Item, Unit> {

    override fun invoke(it: Item) {
        when (variant) {
            0 -> action(item)
            else -> action(item)
        }
    }
}
