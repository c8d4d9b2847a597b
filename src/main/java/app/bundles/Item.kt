package app.bundles

/** The offer base class under the name these callers import. */
typealias Item = app.catalog.Item
