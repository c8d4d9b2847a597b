package ha

import org.koin.java.KoinJavaComponent

/** Koin's lazy injection (KoinJavaComponent.inject) under its minified name. */
object b_2 {
    @JvmStatic
    fun <T : Any> x(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)
}
