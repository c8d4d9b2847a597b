package backpress

import androidx.activity.OnBackPressedCallback
import app.navhost.NavHostState

/** System back goes through the navigation holder's pop, so its one-second pop lock applies. */
class NavigationBackCallback(private val holder: Lazy<NavHostState>, val selector: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        NavHostState.popBackStack(holder.value)
    }
}
