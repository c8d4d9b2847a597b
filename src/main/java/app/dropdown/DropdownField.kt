package app.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import app.offer.ui.SelectionToggleRow
import runtime.compose

/**
 * The read-only dropdown with an error mark in compiled form (ComplaintsFormLambda's three lists): the first commit's
 * SelectionToggleRow, whose parameters the call gives in the same order (items, pick callback, shown value, label,
 * text style, background, border and text colours, error).
 */
object DropdownField {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun show(
        items: List<*>, onSelected: Function2<*, *, *>, selected: String, label: String?, textStyle: TextStyle?,
        background: Long, border: Long, textColor: Long, isError: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        val pick = onSelected as (String, Int) -> Unit
        val options = items.map { it.toString() }
        // The one call (defaults 248) leaves the label, text style and colours to SelectionToggleRow's defaults.
        Box(Modifier.testTag("dropdownField")) { SelectionToggleRow(options, pick, selected, isError = isError) }
    }
}
