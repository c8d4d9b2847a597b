/*
 * Prefixes paths with the stored string, adding no separator; toString returns that prefix alone.
 */
package work.space.superapp.data.common.utils

data class Environment(private val prefix: String) {
    fun fullPath(path: String) : String {
        return "$prefix$path"
    }

    override fun toString(): String {
        return prefix
    }
}
