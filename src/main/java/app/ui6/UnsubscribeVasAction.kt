/*
 * Click handler for an unsubscribe button. When the shared busy flag is clear, it records an
 * analytics event naming the item and then launches UnsubscribeVasLambda with the view model, the
 * item and two empty string holders.
 */
package app.ui6

import app.analytics4.AnalyticsTracker
import app.billing.actions.BillingViewModel
import app.billing.actions.UnsubscribeVasLambda
import app.launcher.CoroutineLauncher
import kotlin.jvm.internal.Ref
import bridavex.VasOffersListItemResponse

class UnsubscribeVasAction(
    val busy: Ref.BooleanRef,
    val item: VasOffersListItemResponse,
    val viewModel: BillingViewModel,
) : Function0<Unit> {

    override fun invoke() {
        if (!busy.element) {
            // Every underscore in the template is replaced by the item name. For example, the name
            // "Music" gives "Unsubscribe VAS Music clicked", and a null name leaves two spaces
            // between the words.
            AnalyticsTracker.instance.trackAction(
                "Unsubscribe_VAS_clicked",
                "Unsubscribe VAS _ clicked".replace("_", item.name ?: "")
            )
            val ref = Ref.ObjectRef<String>()
            ref.element = ""
            val ref1 = Ref.ObjectRef<String>()
            ref1.element = ""
            CoroutineLauncher.launch(null, UnsubscribeVasLambda(viewModel, item, ref, ref1))
        }
    }

}
