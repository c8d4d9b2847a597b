package offertypes

/** A province chip of the location offers' city screen (app/coroutines/LocationOffersScreens.kt): the province's name. */
class OfferType(val title: String)
