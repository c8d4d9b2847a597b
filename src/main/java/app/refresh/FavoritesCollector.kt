package app.refresh

/** The FnF requests collect their results with EventResultHandler under this name. */
typealias FavoritesCollector = EventResultHandler
