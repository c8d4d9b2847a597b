package app.refresh

/** Requests the FnF list of the number just selected (ItemSelectHandler launches it). */
class LoadSecondaryPage(private val viewModel: FavoritesActions) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadSecondaryPage()
    }
}
