package app.analytics4

import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens3.LoginRegularScreen
import org.koin.java.KoinJavaComponent.get

/** Start-up state shared app-wide. */
object StartupHelper {
    /**
     * The backend ended the session (code 530): the stored log-in flag is dropped and the app
     * returns to the log-in screen, clearing the screens up to the root graph.
     */
    @JvmStatic
    fun initialize() {
        get<PreferenceStore>(PreferenceStore::class.java).putLocalString("isUserLoggedIn", "false")
        NavHostState.navigate(get(NavHostState::class.java), LoginRegularScreen.instance.route.path, "root_graph", popUp = true)
    }
}
