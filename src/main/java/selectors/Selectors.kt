package selectors

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.compose

/** SheetScreenContent's count selector, declared nowhere, written from its call: counts 1..[total], [selected] marked. */
object Selectors {
    @Suppress("UNCHECKED_CAST")
    fun CountSelector(selected: Int, total: Int, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        compose(composer) {
            Row { for (n in 1..total) FilterChip(n == selected, { (onSelect as (Any?) -> Any?)(n) }, { Text("$n") }) }
        }
}
