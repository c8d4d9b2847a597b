package di

import org.koin.java.KoinJavaComponent

// Koin's lazy injection (KoinJavaComponent.inject) under the name its callers import from di.

fun <T : Any> lazyInject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)

inline fun <reified T : Any> lazyInject(): Lazy<T> = KoinJavaComponent.inject(T::class.java)
