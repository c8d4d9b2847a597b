package app.model

import app.remote2.WrappedResultResponse

/** A stored or received response envelope, read by its data/code/message names. */
typealias CachedResponse = WrappedResultResponse
