/*
 * A list callback that ignores its argument and does nothing.
 */
package app.home

object EmptyListCallback : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
    }
}
