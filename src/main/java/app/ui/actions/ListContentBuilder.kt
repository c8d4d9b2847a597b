/*
 * Fills the lazy list with one item whose body draws every entry through ListItemBuilder.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.model.Item
import app.subscription.VasListingViewModel

class ListContentBuilder(
    private val items: List<Item>?,
    private val model: VasListingViewModel,
    private val context: Context,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // All entries share this single lazy item, so they are not composed one by one.
        scope.item { ListItemBuilder(items, model, context, kind)(this) }
    }
}
