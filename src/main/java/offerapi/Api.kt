package offerapi

/** The offer holder the subscribe screen reads is the one the offer screens fill (app.api.Api). */
typealias Api = app.api.Api
