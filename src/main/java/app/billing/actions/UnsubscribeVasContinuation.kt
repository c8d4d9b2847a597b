/*
 * Asks the billing API to remove one VAS by name after a 100 ms pause. It then collects the
 * response flow: UnsubscribeStartAction runs at start, and UnsubscribeCollector gets each value
 * along with the shared result and status holders.
 */
package app.billing.actions

import app.dashboard.Item
import app.subscribe.model.VasSubscribeModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

class UnsubscribeVasContinuation(
    private val viewModel: BillingViewModel,
    private val subscription: Item?,
    private val result: Ref.ObjectRef<Any?>,
    private val status: Ref.ObjectRef<Any?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        delay(100L)
        val value = viewModel.billingApiLazy
        // A null item or a null name sends an empty name.
        val name = subscription?.name ?: ""
        val items = VasSubscribeModel(name, "", "", "unSubscribeVas")
        val value2 = value.submit(items)

        value2.onStart(UnsubscribeStartAction())
            .collect(UnsubscribeCollector(result, status, status, viewModel, result, 2))
    }

}
