package app.leads

/** The connection order's model under the name its callers use (IxviVanAction 8, SubmitRequestLambda): shop/order/place. */
typealias ConnectionCheckoutModel = PtclConnctionCheckoutModel
