/*
 * Shows a vertical lazy list of draggable entries followed by a footer row. For each entry, it
 * picks a modifier from the shared DragDropState. The row being dragged is lifted, tilted and
 * moved by the drag offset, and the row the dragged item left is moved by its previous offset.
 * Each modifier is then passed through dragItemModifier, and each row's content is chosen by the
 * item's position.
 */
package work.space.superapp.presentation.activities.user.profile.managenumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

import common.DefaultItemContent
import common.DragDropState
import common.DragType
import common.DraggableItem
import common.ItemPosition
import common.OtherItemContent
import common.TopItemContent
import common.dragItemModifier

import work.space.superapp.data.common.languages.Translations

@Composable
fun DragDropNumber(
    modifier: Modifier,
    dragDropState: DragDropState,
    state: LazyListState,
    items: MutableState<List<DraggableItem>?>,
    type: DragType,
    dragging: MutableState<Boolean>,
    isEditMode: Boolean,
    translations: Translations
) {
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        dragDropItems(items, dragDropState, dragging, type, translations, isEditMode)
    }
}

private fun LazyListScope.dragDropItems(
    state: MutableState<List<DraggableItem>?>,
    dragDropState: DragDropState,
    dragging: MutableState<Boolean>,
    type: DragType,
    translations: Translations,
    isEditMode: Boolean
) {
    // When the list is null, no entry rows are emitted, but the footer below is still added.
    state.value?.let { items ->
        items(
            items.size,
            key = { index -> items[index].key() + items[index]().store },
            contentType = { null }
        ) { index ->
            val item = items[index]
            // The dragged-index case is checked first, so if an index also matches
            // previousIndexOfDraggedItem, the dragged styling wins.
            val offsetOrNull = when {
                // zIndex 1 draws the row above its neighbours. The offset is read inside the
                // graphicsLayer block, so it is applied at draw time.
                dragDropState.draggingItemIndex() == index -> Modifier
                    .zIndex(1f)
                    .rotate(-5f)
                    .graphicsLayer {
                        translationY = dragDropState.draggingItemOffset
                    }

                dragDropState.previousIndexOfDraggedItem == index -> Modifier
                    .zIndex(1f)
                    .rotate(0f)
                    .graphicsLayer {
                        translationY = dragDropState.previousItemOffset.value
                    }

                else -> Modifier
            }
            // The key given here is built the same way as the lazy list key (key plus store), so
            // drag tracking and row identity match.
            val m = offsetOrNull.dragItemModifier(
                dragDropState,
                item.key() + item().store,
                item().position(),
                dragging,
                type.dragKey(),
                translations
            )
            Column(
                modifier = m,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Top and Other rows get fixed content, and any other position shows the item
                // itself with its number.
                when (item().position()) {
                    ItemPosition.Top -> TopItemContent(translations, isEditMode)
                    ItemPosition.Other -> OtherItemContent(translations)
                    else -> DefaultItemContent(item(), item.number(), type, isEditMode)
                }
            }
        }
    }
    // The footer is a separate trailing item outside the indexed entries.
    item {
        NumberFooter()
    }
}
