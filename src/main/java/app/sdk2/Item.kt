package app.sdk2

/** The offer base class under the name these callers import. */
typealias Item = app.catalog.Item
