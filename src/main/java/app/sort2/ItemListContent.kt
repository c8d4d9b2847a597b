/*
 * Renders the lazy-list row at index, choosing the card by kind and wrapping callback in a
 * ForwardingFunction that casts to Item?.
 */
package app.sort2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.catalog.Item
import app.offers.ui.ImageLinkCard
import androidx.compose.foundation.lazy.LazyItemScope

class ItemListContent(private val items: List<Item>, private val callback: (Any?) -> Unit, private val kind: Int) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        when (kind) {
            // remember keyed on callback keeps one wrapper across recompositions until callback
            // changes.
            0 -> ImageCard(item, remember(callback) { ForwardingFunction(0, callback) })
            else -> ImageLinkCard(item, remember(callback) { ForwardingFunction(1, callback) })
        }
    }
}
