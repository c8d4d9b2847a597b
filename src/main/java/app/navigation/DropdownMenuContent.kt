/*
 * Supplies the column content of a filter dropdown. It builds a modifier from a 310-sdp size and
 * fullWidth, then renders a remembered FilterItemsContent that carries the filter list, view
 * model, selected label and selection flag. That content object is rebuilt only when one of its
 * three keys changes.
 */
package app.navigation

import filtermenu.FilterItemsContent
import app.util4.AppHelpers
import androidx.compose.foundation.layout.ColumnScope
import c1.shouldExecute
import app.offers2.OffersViewModel2
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import app.persistent.MutableFlag
import ixsavex.response.SortingFilterData
import app.rewards.model.ModifierCompanion

class DropdownMenuContent(
    @JvmField val fullWidth: Double,
    @JvmField val loadState: OffersViewModel2,
    @JvmField val filterList: List<SortingFilterData>,
    @JvmField val selectedLabel: String,
    @JvmField val onSelect: MutableFlag
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Both arguments come from the change bits: changed = 16 gives 0 and false, the no-change
        // case that the else branch handles with skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val baseSize = AppHelpers.sdpToDp(310, composer)
            val modifier = androidx.compose.foundation.layout.c_2.r(
                androidx.compose.foundation.layout.c_2.f(ModifierCompanion.empty, baseSize),
                fullWidth.toFloat()
            )
            // The non-short-circuit or keeps every changed check running on each pass, so the
            // composer reads its slots in the same order every time.
            val stateChanged = composer.changedInstance(loadState)
            val listChanged = stateChanged or composer.changedInstance(filterList)
            val keysChanged = listChanged or composer.changed(selectedLabel)
            var content = composer.rememberedValue()
            // The cached content is reused unless a key changed or nothing is stored yet.
            if (keysChanged || content == ComposerCompanion.Empty) {
                val items = FilterItemsContent(filterList, loadState, selectedLabel, onSelect, 9)
                composer.updateRememberedValue(items)
                content = items
            }
            fa.i_2.e(
                modifier, null, null, null, null, null, false, null,
                content as Function1<*, *>, composer, 0, 510
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
