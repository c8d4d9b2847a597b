@file:Suppress("UNCHECKED_CAST")
package listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/**
 * foundation's LazyListScope.item under the names these callers use: item(scope, key, content, mask) is
 * item$default with contentType at its default (bit 1 of mask leaves key at its default too), singleItem(scope,
 * content) is item { content }.
 */
object ConcatHelper {
    @JvmStatic fun item(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key, null, content.asContent())
    @JvmStatic fun singleItem(scope: LazyListScope, content: Any) =
        scope.item(content = content.asContent())
}

// The content as the item's composable, by the JVM's cast alone: Kotlin's checked cast to a function type asks for the
// arity first, and a ComposableLambda (a Function2 to Function21 at once) answers 2.
internal fun <T> Any.asContent(): T = this as T

/** LazyListScope.items(count, key, contentType, itemContent) with the item content held as a ComposableLambda. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent.asContent<@Composable LazyItemScope.(Int) -> Unit>())

/** LazyListScope.item(key, contentType, content) with the content held as a ComposableLambda. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, content.asContent<@Composable LazyItemScope.() -> Unit>())

/** LazyGridScope.items(count, key, span, contentType, itemContent) with the item content held as a ComposableLambda. */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, span, contentType, itemContent.asContent<@Composable LazyGridItemScope.(Int) -> Unit>())
