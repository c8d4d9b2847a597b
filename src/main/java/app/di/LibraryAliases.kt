package app.di

/** Koin's Scope (what a definition resolves its dependencies from). */
typealias QualifierHolder = org.koin.core.scope.Scope

/** Koin's lazy injection under the name its callers import from app.di (di.lazyInject). */
fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = di.lazyInject(type)

inline fun <reified T : Any> lazyInject(): Lazy<T> = di.lazyInject<T>()
