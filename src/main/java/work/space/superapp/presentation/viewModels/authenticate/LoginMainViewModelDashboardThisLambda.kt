/*
 * Each invoke call runs the view model's dashboardViewModel with no arguments.
 */
package work.space.superapp.presentation.viewModels.authenticate

internal class LoginMainViewModelDashboardThisLambda(private val viewModel: LoginMainViewModel) {

    fun invoke() {
        viewModel.dashboardViewModel.invoke()
    }
}
