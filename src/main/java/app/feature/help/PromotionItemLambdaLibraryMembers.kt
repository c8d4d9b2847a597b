package app.feature.help

import android.view.autofill.AutofillManager
import autofill.ComposeAutofill
import node.AutofillNode

/**
 * The lambda R8 had merged into PromotionItemLambda from library internals: kind 7 is Compose ui's autofill request
 * (the node's bounds in window as left, top, right, bottom; ComposeAutofill = the platform autofill manager holder with
 * its view and reusable rect, AutofillNode = the semantics node asking for autofill). Nothing in the app constructs
 * PromotionItemLambda with kind 7, so this file stays out of the build (build/left-out.txt).
 */
class PromotionItemLambdaLibraryMembers(val kind: Int, val items: Any?, val moduleName: Any?) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            7 -> {
                // In this branch the four arguments are left, top, right and bottom, in that
                // order.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                val holder = items as ComposeAutofill
                // The holder's rect is filled in place and then passed to
                // AutofillManager.requestAutofill, with the node's semantics id as the virtual
                // view id. The request therefore carries exactly these bounds.
                holder.rect.set(left, top, right, bottom)
                val platformAutofill = holder.platformAutofill
                val view = holder.view
                val semanticsId = (moduleName as AutofillNode).semanticsId
                val rect = holder.rect
                (platformAutofill.manager as AutofillManager).requestAutofill(view, semanticsId, rect)
            }
        }
    }
}
