@file:Suppress("UNCHECKED_CAST")
package k0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listitems.asContent
import runtime.composeValue
import androidx.compose.foundation.lazy.LazyListScope

// foundation's lazy lists under their R8 names (k0 = androidx.compose.foundation.lazy).

/** LazyListScope.items(count, key, contentType, itemContent); itemContent may be a ComposableLambda (arity checks fail on it: asContent's cast). */
fun LazyListScope.n(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, itemContent.asContent<@Composable LazyItemScope.(Int) -> Unit>())

/** LazyListState.scrollToItem(index, scrollOffset). */
suspend fun LazyListState.i(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)

/** LazyListStateKt under its R8 name: a = rememberLazyListState(initialFirstVisibleItemIndex), compiled form (bit 1 of the mask = default 0). */
object e0_2 {
    @JvmStatic fun a(initialFirstVisibleItemIndex: Int, composer: Composer, defaults: Int): LazyListState =
        composeValue(composer) { rememberLazyListState(if (defaults and 1 != 0) 0 else initialFirstVisibleItemIndex) }
}
