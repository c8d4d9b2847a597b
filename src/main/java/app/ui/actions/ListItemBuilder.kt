/*
 * Composes each entry's card in turn, picking the card composable and ScreenAction codes by kind:
 * kind 0 uses VasContent with codes 1 and 2, any other kind uses VasSubscribeSection with 4 and 5.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.Item
import app.subscription.VasListingViewModel
import app.ui.cards.VasContent
import app.config2.LoadingIndicator
import app.ui.subscribe.VasSubscribeSection
import actions.ScreenAction

class ListItemBuilder(
    private val items: List<Item>?,
    private val model: VasListingViewModel,
    private val context: Context,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LoadingIndicator(20)
        // A null list composes only the leading LoadingIndicator.
        if (items != null) {
            items.forEachIndexed { _, item ->
                val onTryNow = remember(model, item) { ScreenAction(model, item, if (kind == 0) 1 else 4) }
                val onViewDetail = remember(model, item) { ScreenAction(model, item, if (kind == 0) 2 else 5) }
                if (kind == 0) {
                    VasContent(item, model, context, onTryNow, onViewDetail)
                } else {
                    VasSubscribeSection(item, model, context, onTryNow, onViewDetail)
                }
                LoadingIndicator(10)
            }
        }
    }
}
