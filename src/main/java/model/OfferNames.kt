package model

/** The offer and its category group (a listing section with its offers) under the names the offer screens import. */
typealias Offer = app.catalog.Item
typealias OfferGroup = ixsavex.response.IxsaVexItemResponse

/** A row of recommended offer cards. */
class RecommendedCard(val entries: List<Offer?>?)
