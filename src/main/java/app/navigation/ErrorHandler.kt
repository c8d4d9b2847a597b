/*
 * Routes one callback argument to an OffersViewModel action picked by kind. The type of the
 * argument depends on kind, and a mismatch throws on the cast.
 */
package app.navigation

import app.logger.Item
import app.offers2.OffersViewModel
import app.offers2.OnCompletionJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function1

class ErrorHandler(
    val host: OffersViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when(kind) { 
                 // Kinds 0 and 1 both ignore the argument and call setBundleListing with two false
                 // flags.
                 1,0 -> {
             host.setBundleListing(false, false)
                }
                2 -> {
            // Runs in a new scope on Dispatchers.IO, so the job is tied to no caller's scope.
            CoroutineScope(Dispatchers.IO).launch { OnCompletionJob(host).invokeSuspend() }
                }
                3 -> {
                    host.updateQuery(p0 as String)
                }
                4 -> {
                    // A null item is ignored; otherwise the offer is selected first and then
                    // updated.
                    val item = p0 as Item?
                    if (item != null) {
                        host.setSelectedOffer(item)
                        host.updateOffer(item)
                    }
                }
                else -> {
                    host.submitQuery(p0 as String)
                }
            }
    }
}
