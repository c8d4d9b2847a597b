package koinjava

import org.koin.java.KoinJavaComponent

/** Koin's lazy injection (KoinJavaComponent.inject) under the holder name its callers import. */
object KoinInjection {
    @JvmStatic fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)
}
