package app.contactinfo

import app.account.MarkUserLoggedInLambda
import app.screens3.DashboardScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches the startup job on the IO dispatcher and opens the root graph. */
class StartupLauncher(private val viewModel: ContactInfoViewModel) {
    fun start() {
        CoroutineScope(Dispatchers.IO).launch(
            block = { MarkUserLoggedInLambda(viewModel.repository.value.store).invoke() }
        )
        viewModel.navigator.value.navigate(DashboardScreen.instance.route.path, "root_graph", false)
    }
}
