package security

/**
 * Method lookup of the network module's hidden-string decoder. The decoding steps are not provided: nothing is
 * cached, and a lookup fails.
 */
object ReflectionCache {
    fun getCached(id: Int): Any? = null

    fun invoke(key: Char, lookup: Int, seed: Int, id: Int, flag: Boolean, name: String, types: Array<Class<*>>): Any? =
        throw UnsupportedOperationException("hidden strings are not decoded")
}
