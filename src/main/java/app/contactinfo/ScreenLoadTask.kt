package app.contactinfo

import app.screens3.DashboardScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The three-argument ScreenLoadTask (declared in no file) that ScreenLoaderDispatcher (mode 0, the
 * config-flag path) and ScreenRetryLoader (mode 1, after the session check) collect the home menu with,
 * after HomeViewModel.refreshMenu: once the menu holds entries the link screen's work is done, so the
 * dashboard opens over the root graph (as LoginViewModel.navigateToRoot opens it) and the collecting scope
 * ends, like SuspendDispatcher kind 10's collector of the same flow. An empty menu does nothing.
 */
class ScreenLoadTask(
    private val owner: ContactDetailsViewModel,
    private val scope: CoroutineScope,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as List<*>).isNotEmpty()) {
            owner.getNavigator().navigate(DashboardScreen.instance.destination.route(), "root_graph")
            scope.cancel(null)
        }
    }
}
