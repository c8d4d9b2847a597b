package app.config

/** ip.l (v = Ktor contentType) under the name these callers import. */
typealias l = ip.l
