package app.screens3

class NavigateLambda {
    operator fun invoke() {
        // Uses DeepLinkRouter's controller rather than one passed in.
        DeepLinkRouter.paymentController().getNavigator
            .navigate(BroadBandBlazeScreen.instance.destination.route(), null, false, null)
    }
}
