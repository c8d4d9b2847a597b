package app.dispatch3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.StartupHelper
import app.coroutines.CoroutineLauncher
import app.home.HomeViewModel2
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.DashboardScreen
import app.screens3.LoginFirstScreen
import app.screens3.LoginLinkScreen
import app.screens3.LoginRegularScreen
import app.search.StartupController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/** The splash state is also known as the dispatch view model. */
typealias Attributes2 = SessionViewModel
typealias DispatchViewModel = SessionViewModel

/**
 * State of the splash screen. While the animation plays, [restoreSession] reads the stored login
 * flags; when the animation ends, [start] opens the first screen.
 */
class SessionViewModel : ViewModel() {
    val navigator: Lazy<NavHostState> = inject(NavHostState::class.java)
    private val preferences: Lazy<PreferenceStore> = inject(PreferenceStore::class.java)
    private val startupControllerSource: Lazy<StartupController> = inject(StartupController::class.java)

    /** The dashboard's view model, whose selected number the session restore sets. */
    val homeViewModel: Lazy<HomeViewModel2> = inject(HomeViewModel2::class.java)

    /** Ends the session when the session check finds it no longer valid (ClearNotificationStatus). */
    val dashboardRepository: Lazy<StartupHelper> = lazyOf(StartupHelper)

    /** Builds the sync, refresh and swipe flows the splash tasks collect. */
    fun startupController(): StartupController = startupControllerSource.value

    /** The linked-number selection was opened after the last login and not finished. */
    var linkedOpened = false
    var isNewUser = true
    var isUserLoggedIn = false

    val goToLoginLink get() = isUserLoggedIn && linkedOpened
    val goToFirstLogin get() = !isUserLoggedIn && isNewUser
    val goToDashboard get() = isUserLoggedIn

    init {
        // The app version check runs while the splash plays; its answer may open the update dialog.
        viewModelScope.launch(block = LoadAndCollectFlow(this))
    }

    /** The flags are strings in the local store; only "true" (any case) reads as true. */
    suspend fun restoreSession() {
        val store = preferences.value
        linkedOpened = store.getLocalString("isLinkedOpened", "false").toBoolean()
        isNewUser = store.getLocalString("isNewUser", "true").toBoolean()
        isUserLoggedIn = store.getLocalString("isUserLoggedIn", "false").toBoolean()
        // A logged-in user's session is checked with the backend (RestoreSessionState's last step).
        if (isUserLoggedIn) {
            val changed = Ref.BooleanRef()
            CoroutineLauncher.launch(null) { ObserveAccountChanges(this@SessionViewModel, changed)() }
        }
    }

    /**
     * Opens, in this order of precedence, the linked-number selection, the first-time login, the
     * dashboard or the regular login, clearing the back stack up to the root graph.
     */
    fun start() {
        val target = when {
            goToLoginLink -> LoginLinkScreen.instance
            goToFirstLogin -> LoginFirstScreen.instance
            goToDashboard -> DashboardScreen.instance
            else -> LoginRegularScreen.instance
        }
        NavHostState.navigate(navigator.value, target.route.path, "root_graph", popUp = true)
    }
}
