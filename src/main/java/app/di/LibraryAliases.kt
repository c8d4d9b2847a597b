package app.di

/** Koin's Scope (what a definition resolves its dependencies from). */
typealias QualifierHolder = org.koin.core.scope.Scope

/** Koin's lazy injection under the name its callers import from app.di (di.lazyInject). */
fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = di.lazyInject(type)

inline fun <reified T : Any> lazyInject(): Lazy<T> = di.lazyInject<T>()

/** Koin's lazy injection (KoinJavaComponent.inject) under the other names callers import from app.di. */
fun <T : Any> injectLazy(type: Class<T>): Lazy<T> = di.lazyInject(type)

object Injector {
    @JvmStatic
    fun <T : Any> inject(type: Class<T>): Lazy<T> = di.lazyInject(type)

    @JvmStatic
    fun <T : Any> injectLazy(type: Class<T>): Lazy<T> = di.lazyInject(type)
}

typealias ServiceLocator = Injector

object ComposableFactory {
    @JvmStatic
    fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = di.lazyInject(type)
}

typealias DependencyInjector = Injector

typealias Injection = Injector
