package app.pagination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The range's item content: the amount button of PageItemContent for items[index], value highlighted. */
fun RangeItemContent(
    items: List<Int>,
    value: Int,
    onValueChange: (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    val content = PageItemContent(ArrayList(items), value, onValueChange)
    return { index -> content(this, index) }
}
