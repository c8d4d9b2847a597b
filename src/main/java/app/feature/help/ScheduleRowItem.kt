package app.feature.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.ui2.PaymentStatusBanner
import app.schedulepayment2.SchedulePaymentsListItemResponse
import c1.*
import spacing.Spacers

/**
 * One row of the scheduled payments' list (its card, then a 10-unit gap): the first commit's PromotionItemLambda kind 6
 * with its item dirty-flag merge, moved here whole as that file's other kinds stay out of the build (PromotionItemLambda
 * forwards its kind 6 here); items is the filtered list, moduleName the schedule view model.
 */
@Suppress("UNCHECKED_CAST")
class ScheduleRowItem(val items: Any?, val moduleName: Any?) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Requires an ArrayList of non-null SchedulePaymentsListItemResponse. No
                    // action is remembered here; the view model is handed straight to the
                    // delegate.
                    val item = (items as ArrayList<*>)[index] as SchedulePaymentsListItemResponse
                    composer.startReplaceGroup(-1784561975)
                    runtime.compose(composer) { PaymentStatusBanner(item, moduleName as ScheduleNewPaymentViewModel) }
                    Spacers.verticalSpace(10, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
    }
}

// Merges the changed bits of the item scope and the index into the caller's flags (this package's lazy rows:
// ScheduleRowItem, PromotionRowItem).
internal fun itemDirtyFlags(composer: Composer, scope: LazyItemScope, index: Int, changed: Int): Int {
    // Scope bits in 6 and index bits in 0x30 that the caller already set are kept as given.
    // The Composer is asked only when they are clear. Example: changed = 0 with the same scope
    // and a new index gives 2 or 32 = 34.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    return dirty
}
