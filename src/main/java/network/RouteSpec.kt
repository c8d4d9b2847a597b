package network

/**
 * A destination's route: its parent's path and its own name, plus the arguments it declares.
 * Arguments are registered as query placeholders ("?a={a}&b={b}"), so a navigation route that
 * leaves one out still matches and the entry reads it as absent.
 */
class RouteSpec(private val parent: String, private val name: String) {
    private val arguments = ArrayList<String>()

    /** The route without its arguments; a graph's destinations use it as their parent. */
    val path: String get() = if (name.isEmpty()) parent else "$parent/$name"

    /** The route the destination is registered under, with a placeholder per argument. */
    val route: String get() = path + arguments.withIndex().joinToString("") { (i, a) -> (if (i == 0) "?" else "&") + "$a={$a}" }

    fun routeName(): String = route

    fun route(): String = route

    fun toRoute(): String = route

    /** The route of the graph this destination belongs to. */
    fun graphRoute(): String = parent

    /** navigate with an argument filler that may be a general (Any?) -> Any? callback writing into the map. */
    fun open(args: (MutableMap<String, Any?>) -> Any?, open: (String) -> Unit) = navigate({ args(it); it }, open)

    fun addArgument(argument: String) {
        arguments.add(argument)
    }

    fun addParam(param: String) = addArgument(param)

    /** The declared arguments as navigation arguments: optional strings, like their query placeholders. */
    fun navArguments(): List<androidx.navigation.NamedNavArgument> =
        arguments.map { androidx.navigation.navArgument(it) { type = androidx.navigation.NavType.StringType; nullable = true } }

    /** Builds the route with the argument values [args] puts in a map (URL-encoded) and hands it to [open]. */
    fun navigate(args: (MutableMap<String, Any?>) -> MutableMap<String, Any?>, open: (String) -> Unit) {
        val values = args(LinkedHashMap())
        open(path + arguments.filter { values[it] != null }.withIndex()
            .joinToString("") { (i, a) -> (if (i == 0) "?" else "&") + "$a=" + android.net.Uri.encode(values[a].toString()) })
    }
}
