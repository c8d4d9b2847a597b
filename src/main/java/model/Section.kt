package model

/** The offer-listing section base under the name these callers import. */
typealias Section = common.Section
