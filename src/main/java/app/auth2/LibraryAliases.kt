package app.auth2

/** kh.t1_2 (B = HttpStatusCode.isSuccess) under the name these callers import. */
typealias t1_2 = kh.t1_2
