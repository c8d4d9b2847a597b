package checkoutdata

/** The order confirmation's state (CheckoutScreens.paymentConfirmationScreen casts CheckoutViewModel.orderConfirmationFlow's
 *  value to it): the checkout's saved package selection, the chosen PTCL package and add-on. */
typealias OrderConfirmationState = app.checkout.model.PtclConnectionSelectedOffer
