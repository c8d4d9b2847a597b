/*
 * Joins the stored baseUrl and a path with one '/' between them, e.g. "a" and "b" give "a/b".
 */
package work.space.superapp.data.common.utils

data class DeepLinkUrl(private val baseUrl: String){
    fun fullPath(path: String) : String {
        return "$baseUrl/$path"
    }
}
