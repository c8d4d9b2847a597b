package app.checkout.model

/** The checkout models under the shorter names some callers import. */
typealias TrackOrderData = TracOrderData
typealias ConnectionSelectedOffer = PtclConnectionSelectedOffer
typealias LandlineConnectionCheckoutData = PtclConnectionCheckOutData
typealias MobileConnectionCheckoutData = BridavexConnectionCheckoutData
typealias ConnectionCheckoutData = BridavexConnectionCheckoutData
typealias CheckoutDetailsData = DevicesCheckoutData
