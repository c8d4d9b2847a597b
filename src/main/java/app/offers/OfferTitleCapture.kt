/*
 * Stores a callback result into target by kind: 0 keeps the plan's name, or an empty string when
 * the result or the name is null. Any other kind stores the result cast to SelectedItem, and that
 * cast throws on null.
 */
package app.offers

import kotlin.jvm.internal.Ref
import plan.PlanState
import plandata.PlanDetails
import selection.SelectedItem

class OfferTitleCapture(val target: Ref.ObjectRef<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        when (kind) {
            0 -> {
                val plan = res as PlanState?
                val value = (plan as PlanDetails?)?.name ?: ""
                target.element = value
            }
            else -> {
                target.element = res as SelectedItem
            }
        }
    }
}
