/*
 * Holds an ordered list of values and looks them up by class through one cursor shared by every
 * type, which advances after a match at the cursor; equality and hash use only the values.
 */
package parameters

import kotlin.reflect.KClass

open class ParameterList(val values: MutableList<Any?> = mutableListOf()) {
    private var position: Int = 0

    open fun <T: Any> findByType(reference: KClass<T>): T? {
        @Suppress("UNCHECKED_CAST")

        fun <T: Any> cast(value: Any?): T? {
            if (reference.isInstance(value))
                return value as? T

            return null
        }

        if (values.isEmpty()) {
            return null
        }

        // Example: for [1, "a"], looking up Int returns 1 and moves the cursor to 1. A later Int
        // lookup misses at "a" and falls back to the first Int.
        val current = values[position]

        val result: T? = cast(current)

        // Move on only after a match, and never past the last value
        if (result != null && position < values.lastIndex) {
            position++
        }

        return result ?: values.firstOrNull { reference.isInstance(it) } as? T
    }

    final override fun equals(other: Any?) = when {
        this === other -> true
        other is ParameterList -> values == other.values
        else -> false
    }

    final override fun hashCode() = values.hashCode() * 31

    final override fun toString() = "DefinitionParameters$values"
}
