/*
 * Caches each KClass's JVM binary name, such as java.lang.String, in a shared concurrent map.
 */
package util.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String =
    cache.getOrPut(this) { java.name }
