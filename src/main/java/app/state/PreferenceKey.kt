package app.state

/**
 * Key for type-safe preference keys.
 * @constructor Creates a key with the given name.
 */
class PreferenceKey<T>(val name: String) {
    /**
     * Equality and hash use the name alone, so keys with the same name but different T are equal.
     */
    override fun equals(other: Any?): Boolean = other is PreferenceKey<*> && name == other.name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}
