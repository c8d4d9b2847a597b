/*
 * A list callback that accepts any list and ignores it.
 */
package app.dashboard.api

import kotlin.Unit

object NoOpListConsumer : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {}
}
