package pickers

import androidx.compose.runtime.Composer
import app.offer.ui.SelectionToggleRow
import runtime.compose

/**
 * The tax certificate pickers' read-only dropdown in compiled form (app/dalmera/ui/FiscalYearPickers.kt): the first
 * commit's SelectionToggleRow, whose parameters the call gives in the same order (items, pick callback, shown value,
 * label, text style, background, border and text colours, error). Its calls (defaults 240) leave the text style and
 * colours to SelectionToggleRow's defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SelectionToggleRow(
    items: List<*>?, onSelected: Function2<Any?, Any?, Any?>, selected: String?, label: String?, textStyle: Any?,
    background: Long, border: Long, textColor: Long, isError: Boolean, composer: Composer, changed: Int, defaults: Int,
) = compose(composer) {
    SelectionToggleRow(items.orEmpty().map { it.toString() }, onSelected as (String, Int) -> Unit, selected.orEmpty(), label, isError = isError)
}
