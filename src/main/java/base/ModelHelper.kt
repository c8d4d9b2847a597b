package base

/** The request-model base (HeadersBuilder) under the name the shop models extend; they override toRequest(). */
typealias ModelHelper = HeadersBuilder
