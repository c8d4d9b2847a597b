package offers

/** One add-on category of an offer (AddonsItemResponse's base) under the name these callers import. */
typealias AddonsItem = listing.AddonsItemBase
