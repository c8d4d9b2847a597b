package backpress

import androidx.activity.OnBackPressedCallback
import app.navhost.NavHostState

/**
 * System back goes through the navigation holder's pop, so its one-second pop lock applies. On the
 * first screen there is nothing to pop: the callback steps aside and the next back leaves the app.
 */
class NavigationBackCallback(private val holder: Lazy<NavHostState>, val selector: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (holder.value.hostState.value?.previousBackStackEntry != null) NavHostState.popBackStack(holder.value) else isEnabled = false
    }
}
