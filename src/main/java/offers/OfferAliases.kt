package offers

/** The offer base class under the name these callers import. */
typealias Item = app.catalog.Item

/** One add-on of an offer under the name these callers import. */
typealias AddOnsItem = listing.AddonListItemBase
