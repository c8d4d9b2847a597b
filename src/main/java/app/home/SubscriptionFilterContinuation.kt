/*
 * Refills the payment view model's item list from a subscriptions response, using two flags. With
 * both flags on, every item is kept. With only isEnabled, only the primary number's items are
 * kept. With only isVisible, only items with another non-null number are kept. With neither, the
 * list is left empty.
 */
package app.home

import app.remote2.AppSession
import app.subscription.model.SubscriptionsResponse
import kotlinx.coroutines.CoroutineScope

class SubscriptionFilterContinuation(
    private val subscriptions: SubscriptionsResponse?,
    private val viewModel: PaymentViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response or a null item list returns early and leaves the current list untouched.
        // This differs from the both-off case, which clears the list.
        if (subscriptions != null) {
            val value = subscriptions.items
            if (value != null) {
                val items = viewModel.items.value
                val isVisible = viewModel.isVisible
                val isEnabled = viewModel.isEnabled
                // The list is cleared first, so a repeated run never appends items twice.
                items.clear()
                if (isEnabled.value && isVisible.value) {
                    items.addAll(value)
                } else if (isEnabled.value) {
                    // Only the subscriptions of the primary number
                    val filtered = value.filter {
                        // Items with a null msisdn survive only when both flags are on. For
                        // example, given items for the primary number P, another number Q, and
                        // null: isEnabled alone gives [P], and isVisible alone gives [Q].
                        it != null && it.msisdn != null && it.msisdn == AppSession.primaryMsisdn
                    }
                    items.addAll(filtered)
                } else if (isVisible.value) {
                    // Only the subscriptions of the other numbers
                    val filtered = value.filter {
                        it != null && it.msisdn != null && it.msisdn != AppSession.primaryMsisdn
                    }
                    items.addAll(filtered)
                } else {
                    items.addAll(emptyList())
                }
            }
        }
    }

}
