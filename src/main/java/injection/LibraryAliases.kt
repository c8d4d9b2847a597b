package injection

/** Koin's Scope (what a definition resolves its dependencies from). */
typealias QualifierHolder = org.koin.core.scope.Scope

/** Koin's lazy injection (KoinJavaComponent.inject) under the names callers import from this package. */
fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = di.lazyInject(type)

object Injection {
    @JvmStatic
    fun <T : Any> inject(type: Class<T>): Lazy<T> = di.lazyInject(type)

    @JvmStatic
    fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = di.lazyInject(type)
}

object Injector {
    @JvmStatic
    fun <T : Any> inject(type: Class<T>): Lazy<T> = di.lazyInject(type)
}
