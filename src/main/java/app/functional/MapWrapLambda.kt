/*
 * Single-argument mapper: WRAP (kind 0) wraps the given map in a new MapHolder, and IDENTITY or
 * any other kind returns the argument unchanged.
 */
package app.functional

import kotlin.jvm.internal.Lambda

class MapWrapLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast cannot check key and value types, though a non-Map argument still fails
                // here.
                @Suppress("UNCHECKED_CAST")
                val map = p as Map<Any?, Any?>
                MapHolder(map)
            }
            else -> p
        }
    }

    companion object {
        @JvmField val WRAP = MapWrapLambda(1, 0)
        @JvmField val IDENTITY = MapWrapLambda(1, 1)

    }
}
