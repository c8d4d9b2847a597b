package model

/** The mobile connection checkout form under the name these callers import. */
typealias ConnectionCheckoutData = app.checkout.model.BridavexConnectionCheckoutData
