/*
 * Turns a click value into a task object chosen by kind and hands it, together with scope, null
 * and the constant 3, to eo.i0_2.p, always returning Unit. Kinds 0, 1, 3, 4 and the fallback take
 * a String, while kind 2 takes a SelectionData.
 */
package app.cylebex

import app.listing.ItemSelectTask
import app.listing.TextDispatchTask
import app.listing.TextInvokeTask
import app.listing.TextRelayTask
import app.picker.TextForwardTask
import app.checkout.model.SelectionData

/** Shared body of several click callbacks; each launches a task in [scope] that passes the value on to [callback]. */
class ClickCallbackLambda(
    val scope: kotlinx.coroutines.CoroutineScope,
    val callback: Function1<*, *>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 4, negative values included, falls through to TextDispatchTask. A
        // null argument or one of the wrong type makes the cast throw before any task is built.
        when (kind) {
            0 -> {
                val text = p1 as String
                val task = OfferSelectTask(callback, text, null)
                eo.i0_2.p(scope, null, task, 3)
                return Unit
            }
            1 -> {
                val text = p1 as String
                val task = TextForwardTask(callback, text, null)
                eo.i0_2.p(scope, null, task, 3)
                return Unit
            }
            2 -> {
                // Kind 2 is the only branch that casts to SelectionData, so it must be paired with
                // callers that pass one.
                val item = p1 as SelectionData
                val task = ItemSelectTask(callback, item, null)
                eo.i0_2.p(scope, null, task, 3)
                return Unit
            }
            3 -> {
                val text = p1 as String
                val task = TextInvokeTask(callback, text, null)
                eo.i0_2.p(scope, null, task, 3)
                return Unit
            }
            4 -> {
                val text = p1 as String
                val task = TextRelayTask(callback, text, null)
                eo.i0_2.p(scope, null, task, 3)
                return Unit
            }
            else -> {
                val text = p1 as String
                val task = TextDispatchTask(callback, text, null)
                eo.i0_2.p(scope, null, task, 3)
                return Unit
            }
        }
    }
}
