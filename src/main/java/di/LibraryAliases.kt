package di

import org.koin.java.KoinJavaComponent

// Koin's lazy injection (KoinJavaComponent.inject) under the name its callers import from di.

fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)

inline fun <reified T : Any> lazyInject(): Lazy<T> = KoinJavaComponent.inject(T::class.java)

/** The same with the type as a KClass. */
fun <T : Any> lazyInject(type: kotlin.reflect.KClass<T>): Lazy<T> = KoinJavaComponent.inject(type.java)

/** The same lazy injection under the name some screens call it by. */
fun <T : Any> inject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)

/** The same lazy injection as Injection.inject, as some view models call it. */
object Injection {
    fun <T : Any> inject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)
}

/** The same lazy injection as a Java-callable object (lazyInject and inject are one call). */
object Injector {
    @JvmStatic fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)
    @JvmStatic fun <T : Any> inject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)
}
