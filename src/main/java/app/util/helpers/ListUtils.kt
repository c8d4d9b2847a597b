package app.util.helpers

/**
 * The list helper the usage circles (app/ui/circlecards/CircleCards.kt) sort their buckets and tabs with, and the tax
 * certificate's start-month picker (app/dalmera/ui/FiscalYearPickers.kt) trims its periods with; written from its calls.
 */
object ListUtils {
    fun <T> sortedWith(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)

    // The last period of the last fiscal year offered is left out of the start months: no end year follows it
    // (*guess*, from the end-year picker, which starts one year later after the last period).
    fun trimmed(list: List<*>): List<*> = list.dropLast(1)
}
