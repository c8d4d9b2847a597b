package http

/** A cart request model: toRequest() gives the request body it stands for. */
interface HeadersBuilder<T> {
    fun toRequest(): T
}
