package checkout

/**
 * A checkout's one-off event, declared nowhere: written from its caller (the cart's device checkout,
 * CartDevicesCheckoutLoad), which sets a new one as the checkout opens, replacing what a previous checkout left.
 */
class CheckoutEvent
