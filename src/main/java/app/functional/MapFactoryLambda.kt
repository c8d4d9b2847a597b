/*
 * Zero-argument factory: CREATE (kind 0) returns a new MapHolder over a fresh empty LinkedHashMap
 * on every call, while NONE and any other kind return null.
 */
package app.functional

import kotlin.jvm.internal.Lambda

class MapFactoryLambda(arity: Int, private val kind:Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> MapHolder(LinkedHashMap<Any?, Any?>())
            else -> null
        }
    }

    companion object {
        @JvmField val CREATE = MapFactoryLambda(0, 0)
        @JvmField val NONE = MapFactoryLambda(0, 1)

    }
}
