/*
 * Forwards invoke to the view model's dashboardViewModel, calling it with no arguments.
 */
package work.space.superapp.presentation.viewModels.authenticate

internal class LoginMainViewModelDashboardInvokeLambda(private val viewModel: LoginMainViewModel) {

    fun invoke() {
        viewModel.dashboardViewModel.invoke()
    }
}
