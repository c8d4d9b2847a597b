/*
 * Click handler for a subscribe button: while the shared busy flag is clear, it launches a
 * coroutine running SubscribeVasContinuation for the view model and the item. While the flag is
 * set, a click does nothing.
 */
package app.ui6

import app.billing.actions.BillingViewModel
import billing.SubscribeVasContinuation
import catalog.Item
import coroutines.CoroutineLauncher
import kotlin.jvm.internal.Ref

class SubscribeVasAction(
    val busy: Ref.BooleanRef,
    val viewModel: BillingViewModel,
    val item: Item,
) : Function0<Unit> {

    override fun invoke() {
        if (!busy.element) {
            // Two mutable string holders, both starting empty, are passed on to the continuation.
            val ref = Ref.ObjectRef<String>()
            ref.element = ""
            val ref1 = Ref.ObjectRef<String>()
            ref1.element = ""
            CoroutineLauncher.launch(
                null,
                SubscribeVasContinuation(viewModel, item, ref, ref1, null)
            )
        }
    }

}
