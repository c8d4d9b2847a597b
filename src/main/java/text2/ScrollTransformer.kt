/*
 * Maps a ButtonColors state to a three-value ListOfArgs: page index, anchor fraction clamped to
 * -0.5..0.5, and page total.
 */
package text2

import app.screens.listOfArgs
import c1.LazyListState
import app.functional.ScrollScope

private val ScrollTransformer: Function2<ScrollScope, ButtonColors, ListOfArgs> =
    f@{ density, state ->
        listOfArgs(
            state.pageIndex(),

            (state.scrollAnchor.fraction as LazyListState).read().coerceIn(-0.5f, 0.5f),
            state.pageTotal()
        )
    }
