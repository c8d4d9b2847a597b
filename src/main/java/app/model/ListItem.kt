package app.model

/** The list entries the schedule form reads by name (its selected bundle): the catalog's items (app.bundles.Item). */
typealias ListItem = app.catalog.Item
