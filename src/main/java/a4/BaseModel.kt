package a4

/** The request-model base (base.HeadersBuilder) under the names this package's callers use. */
typealias HeadersBuilder = base.HeadersBuilder

/** A request model whose body comes from getRequest(). */
abstract class BaseModel(marker: Int = 0) : base.HeadersBuilder(marker) {
    abstract fun getRequest(): Any

    override fun build(): Any = getRequest()
}
