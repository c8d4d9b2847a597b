package app.pagination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * The range's item content: the amount button of PageItemContent for items[index], value highlighted. A plain
 * function class in the compiled shape (scope, index, composer, changed), as ProvisioningLazyRowBuilder wraps it in a
 * composable lambda itself.
 */
class RangeItemContent(
    items: List<Int>,
    value: Int,
    onValueChange: (Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content = PageItemContent(ArrayList(items), value, onValueChange)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        runtime.compose(composer) { content(scope, index) }
}
