package app.dalmera.ui

import app.analytics4.AnalyticsTracker
import app.tax.DalmeRaViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DalmeRaContent's start effect (keyed on true, so it runs once per entry): logs the screen view, as the app's other
 * screens do when they open (*guess*: it is handed only the view model). Written from that call: no file declares it.
 */
class StartEffect(private val viewModel: DalmeRaViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AnalyticsTracker.instance.trackScreenView("Tax Certificate Screen")
}
