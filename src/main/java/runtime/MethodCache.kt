package runtime

/**
 * Method lookup of SharedPrefs' hidden-string decoder. The decoding steps are not provided: nothing is cached, and
 * a lookup fails.
 */
object MethodCache {
    fun getCached(id: Int): Any? = null

    fun resolve(key: Char, lookup: Int, seed: Int, id: Int, flag: Boolean, name: String, types: Array<Class<*>>): Any? =
        throw UnsupportedOperationException("hidden strings are not decoded")

    fun lookup(id: Int): Any? = getCached(id)

    fun invoke(key: Char, lookup: Int, seed: Int, id: Int, flag: Boolean, name: String, types: Array<Class<*>>): Any? =
        resolve(key, lookup, seed, id, flag, name, types)

    fun createMethod(key: Char, lookup: Int, seed: Int, id: Int, flag: Boolean, name: String, types: Array<Class<*>>): Any? =
        resolve(key, lookup, seed, id, flag, name, types)
}
