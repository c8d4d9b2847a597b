/*
 * Case 0 draws the add-on rows of one element of a captured list as a lazy list item. Case 2
 * passes the item scope to a captured three-argument function. Any other caseId sets the position
 * and size of a captured ViewStructure. The first two cases build a dirty value from the incoming
 * flags and the composer before either drawing or calling composer.T.
 */
package app.ui.screens2

import android.view.ViewStructure
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import spacing.AppUtils
import ixsavex.response.AddonsItemResponse
import app.ui.addons.itemCheckRow
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import c1.*

// Several four-argument lambdas share this class; caseId picks the body.
class MultiCaseLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> { val scope = p0 as LazyItemScope
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // For example, changed 0 with composer.h true gives dirty 4; if changed already
                // has a bit under mask 6, it is kept as is.
                var dirty = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.f(index)) 32 else 16
                }
                // The second argument is false only when dirty's bits under 0x93 equal 146, as
                // with dirty 0x92.
                if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                    @Suppress("UNCHECKED_CAST")
                    val list = captured as ArrayList<AddonsItemResponse?>
                    // index must be inside the list or get throws, while a null element just
                    // yields no add-on rows.
                    val item = list[index]
                    composer.Z(1887913870)
                    val addOns = item?.addOnsList
                    if (addOns == null) {
                        composer.Z(1887930329)
                    } else {
                        composer.Z(1887930330)
                        addOns.forEach { v -> itemCheckRow(v, composer, 0) }
                    }
                    composer.q(false)
                    AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                    composer.q(false)
                } else {
                    composer.T()
                }
                Unit
            }
            2 -> { val scope = p0 as LazyItemScope
                (p1 as Number).toInt()
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.h(scope)) 4 else 2
                }
                // This is the same test with mask 0x83 against 130, and only dirty's bits under 14
                // reach the captured function.
                if (composer.Q(dirty and 1, (dirty and 0x83) != 130)) {
                    @Suppress("UNCHECKED_CAST")
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, dirty and 14)
                } else {
                    composer.T()
                }
                Unit
            }
            else -> { val left = (p0 as Number).toInt()
                val top = (p1 as Number).toInt()
                val right = (p2 as Number).toInt()
                // Width and height are the differences of the edges, with both scroll values 0, so
                // edges 10, 20, 110, 70 give width 100 and height 50.
                val bottom = (p3 as Number).toInt()
                (captured as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
                Unit
            }
        }
    }
}
