/*
 * Launches OffersLoader(holder).load() in a new coroutine on the IO dispatcher, and invoke returns
 * once it is launched without awaiting the load.
 */
package app.coroutine.lambda

import app.offers2.OffersLoader
import app.offers2.OffersViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleLambda(
    private val holder: OffersViewModel2,
) {

    suspend operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch { OffersLoader(holder).load() }
    }
}
