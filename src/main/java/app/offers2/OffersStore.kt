package app.offers2

/** The offers' holder that ViewModelAndSingleDefinitions 1 builds (*guess*). */
typealias OffersStore = OffersHolder
