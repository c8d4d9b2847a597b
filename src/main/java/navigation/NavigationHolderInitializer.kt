package navigation

import app.navhost.NavHostState
import org.koin.java.KoinJavaComponent

/** Initializer of the activity's lazy navigation holder: the Koin single NavHostState. */
class NavigationHolderInitializer : () -> NavHostState {
    override fun invoke(): NavHostState = KoinJavaComponent.get(NavHostState::class.java)
}
