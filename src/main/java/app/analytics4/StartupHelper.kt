/*
 * Resets app state at startup: it selects the primary user, rebuilds the navigation routes, starts
 * root graph navigation, clears the dashboard session and records notifications as off. The
 * injected dependencies are resolved lazily on first use.
 */
package app.analytics4

import app.coroutines.launch
import app.dashboard2.DashboardRepository
import app.di.lazyInject
import app.home.HomeViewModel2
import kotlinx.coroutines.Dispatchers
import app.navhost.NavHostState
import app.navhost.RootGraphNavigation
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.services.ServiceHolder
import app.session4.ClientHolder

object StartupHelper {

    @JvmStatic
    fun initialize() {
        homeViewModel2.value.selectedUserId = AppSession.primaryMsisdn
        navigationIndex = 0
        navHostState.value.listRoutes()
        navHostState.value.refreshCurrentEntry()
        // With Main.immediate, a call made on the main thread runs RootGraphNavigation at once, up
        // to its first suspension, before clearSession; a call from another thread dispatches it
        // to run later.
        launch(Dispatchers.Main.immediate) {
            RootGraphNavigation(navHostState.value).run()

        }
        dashboardRepository.value.clearSession()
        // Stores the string "false" rather than a boolean.
        preferenceStore.value.putLocalString("notificationStatus", "false")

    }

    /**
     * Shared mutable flags; initialize resets only navigationIndex.
     */
    var isLoaded = false
    var pendingItems = listOf<Any>()
    var enabled = true
    var navigationIndex = 0

    private val clientHolder = lazyInject<ClientHolder>()
    private val serviceHolder = lazyInject<ServiceHolder>()
    private val dashboardRepository = lazyInject<DashboardRepository>()
    private val homeViewModel2 = lazyInject<HomeViewModel2>()
    private val navHostState = lazyInject<NavHostState>()
    private val preferenceStore = lazyInject<PreferenceStore>()
}
