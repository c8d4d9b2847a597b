package app.offers

/** The offers' single that ViewModelAndSingleDefinitions 19 builds: the offer list's repository (*guess*). */
typealias OffersRepository = repository.OffersRepository2
