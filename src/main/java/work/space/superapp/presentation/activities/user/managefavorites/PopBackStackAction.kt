package work.space.superapp.presentation.activities.user.managefavorites

class PopBackStackAction(val viewModel: ManageFavoritesViewModel) {
    suspend operator fun invoke() {
        // Pops one entry off viewModel.navHostOf's back stack.
        viewModel.navHostOf.popBackStack()
    }
}
