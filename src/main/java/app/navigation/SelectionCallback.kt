/*
 * Turns dropdown events into coroutines on an OffersViewModel: kind 0 sends a String to
 * SetSearchAction, and any other kind sends a Boolean to SetFlagAction. An argument of the wrong
 * type throws on the cast.
 */
package app.navigation

import app.offers2.OffersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function1

    class SelectionCallback(
        val scope: CoroutineScope,
        private val host: OffersViewModel,
        private val kind: Int,
    ) : Function1<Any?, Unit> {
        override fun invoke(p0: Any?) {
            when(kind) { 
                0 -> {
                val query = p0 as String
                scope.launch { SetSearchAction(host)(query) }
        }
                else -> {

                    // Any non-zero kind, not just 1, ends up here.
                    val selected = p0 as Boolean

                    scope.launch { SetFlagAction(host)(selected) }
            }
            }

    }
}
