/*
 * Adds one lazy-list section each time it is invoked, turning a list into list.size rows that
 * LazyItemRenderer draws. The mode fixed at construction is passed straight through. Builder modes
 * 0 to 3 give renderer modes 0 to 3, and any other value gives renderer mode 4, the payment rows.
 * Each mode pairs the renderer with its own indexer object, built from the same list instance that
 * the renderer reads.
 */
package app.payment.checkout

import app.ixvivan.ListIndexAccessor
import app.payment.ui3.IndexedListAction
import rewards.ListItemIndexer
import k1.b_2 as ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import k0.n as items
import runtime.IntRequestState

class LazyListBuilder private constructor(
    val mode: Int,
    val items: List<Any?>?,
    val selectedIndex: IntRequestState,
    val onItemClick: Function1<Any?, Unit>
) : Function1<LazyListScope, Unit> {
    /**
     * Both constructors differ only in argument order, and each passes mode through unchanged.
     */
    constructor(
        items: List<Any?>?,
        selectedIndex: IntRequestState,
        onItemClick: Function1<Any?, Unit>,
        mode: Int
    ) : this(mode, items, selectedIndex, onItemClick)

    constructor(
        items: List<Any?>?,
        onItemClick: Function1<Any?, Unit>,
        selectedIndex: IntRequestState,
        mode: Int
    ) : this(mode, items, selectedIndex, onItemClick)

    override fun invoke(listScope: LazyListScope) {
        when (mode) {
            0 -> {
                // Modes 0, 1 and 2 and the default branch require a non-null list and throw when
                // it is null.
                val list = items!!
                // list.size is read once, when the section is added. The renderer then reads each
                // element by position from the same list.
                listScope.items(
                    list.size,
                    null,
                    ListIndexAccessor(22, list),
                    ComposableLambda(
                        LazyItemRenderer(list, onItemClick, selectedIndex, 0),
                        true,
                        -1091073711
                    )
                )
            }

            1 -> {
                val list = items!!
                listScope.items(
                    list.size,
                    null,
                    ListIndexAccessor(23, list),
                    ComposableLambda(
                        LazyItemRenderer(list, selectedIndex, onItemClick, 1),
                        true,
                        -1091073711
                    )
                )
            }

            2 -> {
                val list = items!!
                listScope.items(
                    list.size,
                    null,
                    ListItemIndexer(16, list),
                    ComposableLambda(
                        LazyItemRenderer(list, onItemClick, selectedIndex, 2),
                        true,
                        -1091073711
                    )
                )
            }

            3 -> {
                val list = items
                // Mode 3 is the only mode that accepts a null list, and in that case it adds no
                // rows.
                if (list != null) {
                    listScope.items(
                        list.size,
                        null,
                        IndexedListAction(18, list),
                        ComposableLambda(
                            LazyItemRenderer(list, onItemClick, selectedIndex, 3),
                            true,
                            -632812321
                        )
                    )
                }
            }

            else -> {
                // Every mode above 3 lands here, and the renderer always gets mode 4 whatever the
                // exact value. For example, builder mode 9 still draws payment rows.
                val list = items!!
                listScope.items(
                    list.size,
                    null,
                    IndexedListAction(21, list),
                    ComposableLambda(
                        LazyItemRenderer(list, selectedIndex, onItemClick, 4),
                        true,
                        -1091073711
                    )
                )
            }
        }
    }
}
