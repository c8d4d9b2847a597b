package app.contactinfo

import app.screens3.DashboardScreen

/**
 * Declared in no file; written from its one caller (ResultHandler state 0, after a linked-numbers request that is not
 * answered 993): opens the dashboard, popping the stack up to "root_graph", as StartupLauncher does for state 1.
 */
class RootGraphInitializer(private val viewModel: ContactInfoViewModel) {
    fun invoke() {
        viewModel.navigator.value.navigate(DashboardScreen.instance.route.path, "root_graph", false)
    }
}
