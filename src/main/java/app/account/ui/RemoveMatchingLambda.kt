/*
 * A suspend block that removes from the view model every cart entry whose name equals the given
 * item's name, ignoring case. It gathers all matches first, then posts each one to removalEvents,
 * then reloads orders. create copies the view model and the item into a fresh instance for each
 * continuation, and invoke runs that copy straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.account.ui

import kotlinx.coroutines.CoroutineScope
import app.items.ListedItem
import app.items.model.ListedItemModel
import app.sync.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class RemoveMatchingLambda(
    val viewModel: CheckoutViewModel,
    val item: ListedItem?,
    p2: Continuation<Any?>?
) : SuspendLambda(2, p2), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RemoveMatchingLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()

        val removeStatus = item
        // A null item or a null name yields "". Entries whose name is exactly "" then match, while
        // entries with a null name never do.
        val itemName = if (removeStatus != null) {
            (removeStatus as ListedItemModel).name ?: ""
        } else {
            ""
        }

        val viewModel = this.viewModel

        // Collect items whose name matches, ignoring case
        val removeList = mutableListOf<ListedItem?>()
        // Matches are collected in full before any is posted, so nothing is posted while
        // cartEntries is still being walked.
        for (element in viewModel.cartEntries) {
            val candidate = element as ListedItem?
            if (candidate != null) {
                val name = (candidate as ListedItemModel).name
                if (name != null && name.equals(itemName, ignoreCase = true)) {
                    removeList.add(candidate)
                }
            }
        }
        for (removed in removeList) {
            viewModel.removalEvents.post(removed)
        }

        // Runs even when nothing matched.
        viewModel.loadOrders()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RemoveMatchingLambda(
            viewModel,
            item,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }
}
