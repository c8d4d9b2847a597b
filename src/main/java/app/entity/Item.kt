package app.entity

/** The offer base class under the name these callers import. */
typealias Item = app.catalog.Item
