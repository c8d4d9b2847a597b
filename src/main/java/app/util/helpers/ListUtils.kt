package app.util.helpers

/** The list helper the usage circles (app/ui/circlecards/CircleCards.kt) sort their buckets and tabs with; written from its calls. */
object ListUtils {
    fun <T> sortedWith(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)
}
