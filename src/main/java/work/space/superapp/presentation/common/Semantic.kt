package work.space.superapp.presentation.common

/**
 * Holds two capitalized string constants: "Notification" and "Search".
 */
object Semantic {
    const val NOTIFICATION = "Notification"
    const val SEARCH = "Search"
}
