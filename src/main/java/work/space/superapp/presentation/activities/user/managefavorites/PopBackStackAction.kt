package work.space.superapp.presentation.activities.user.managefavorites

class PopBackStackAction(val viewModel: ManageFavoritesViewModel) {
    suspend operator fun invoke() {
        // Pops one entry off viewModel.navHost's back stack.
        viewModel.navHost.popBackStack()
    }
}
