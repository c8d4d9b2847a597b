package app.screens2

import org.koin.java.KoinJavaComponent

/** Koin's lazy injection (KoinJavaComponent.inject) under the names the screens call it by. */
object ComposeScreens {
    @JvmStatic
    fun <T : Any> lazyInject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)

    inline fun <reified T : Any> lazyInject(): Lazy<T> = KoinJavaComponent.inject(T::class.java)

    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)
}
