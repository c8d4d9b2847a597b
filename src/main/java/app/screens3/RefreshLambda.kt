/*
 * A suspending action that asks the checkout view model to load the pending order.
 */
package app.screens3

class RefreshLambda : suspend () -> Unit {
    override suspend fun invoke() {
        DeepLinkRouter.checkoutViewModelProvider.value.loadPendingOrder()
    }
}
