package network

/** The request-model base under the name this package's callers import. */
typealias HeadersBuilder = base.HeadersBuilder
