package app.screens3

class RefreshLambda {
    operator fun invoke() {
        // Reaches the cart view model through DeepLinkRouter, so no controller is needed.
        DeepLinkRouter.cartViewModelProvider.value.loadPendingOrder()
    }
}
