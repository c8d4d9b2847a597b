package app.payment.ui3

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * For every kind except 22, p1 is an index into items. Kind 22 instead treats p1 as a SemanticsPropertyReceiver
 * receiver.
 */
class IndexedListAction(
    @JvmField
    val kind: Int,
    @JvmField
    val items: List<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Looks up the item at the given index; no value is produced
                items[(p1 as Number).toInt()]
                return null
            }
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 -> {
                // An index outside items throws IndexOutOfBoundsException. Otherwise the element
                // is discarded and null is returned.
                items[(p1 as Number).toInt()]
                return null
            }
            22 -> {
                // Stores the list under the semantics key on the receiver
                @Suppress("UNCHECKED_CAST")
                (p1 as SemanticsPropertyReceiver).customActions = items as List<CustomAccessibilityAction>
                return Unit
            }
            23 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            else -> {
                items[(p1 as Number).toInt()]
                return null
            }
        }
    }
}
