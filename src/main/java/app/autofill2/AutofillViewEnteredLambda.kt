/*
 * Forwards a four-int bounds callback to the autofill manager as a view-entered event for
 * host.focusHost and viewId, with the bounds packed into a Rect.
 */
package app.autofill2

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

internal class AutofillViewEnteredLambda(private val host: AutofillHost, private val viewId: Int) : Lambda<Unit>(4),
    (Int, Int, Int, Int) -> Unit {

    /**
     * The cast fails with ClassCastException if host.typedDelegate.delegate is not an
     * AutofillManager.
     */
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        (host.typedDelegate.delegate as AutofillManager).notifyViewEntered(
            host.focusHost,
            viewId,
            Rect(left, top, right, bottom)
        )
    }

}
