/*
 * Wraps a two-argument lambda as a Function2 object and forwards every call to it unchanged.
 */
package rewards

import offers.Item

class OfferCallbackAdapter(private val delegate: (Item, List<String?>) -> Unit) :
    Function2<Item, List<String?>, Unit> {
    override fun invoke(p1: Item, p2: List<String?>) {
        delegate(p1, p2)
    }
}
