/*
 * Adapts a callback so that each call passes the stored Item and ignores its own argument.
 */
package app.cylebex

import ry.Item

internal class ForwardingFunction1(
    private val callback: (Item) -> Unit,
    private val value: Item,
) : Function1<Item, Unit> {
    override fun invoke(it: Item) {
        callback.invoke(value)
    }
}
