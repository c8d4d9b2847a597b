package app.cache

/** Koin (its container: the instances of every registered definition) under the name AccountManager imports. */
typealias FavouriteCache = org.koin.core.Koin
