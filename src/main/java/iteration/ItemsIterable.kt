/*
 * Exposes a FavoritesNumberFlow as an Iterable: each call to iterator() builds a new
 * NumberFlowIterator over the same source.
 */
package iteration

import app.recursion.NumberFlowIterator
import serialization.internal.FavoritesNumberFlow

class ItemsIterable(val source: FavoritesNumberFlow) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return NumberFlowIterator(source)
    }
}
