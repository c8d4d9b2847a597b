/*
 * Fetches the widget menu and loads it into the view model.
 */
package app.home

class SessionRefresher(
    private val vm: HomeViewModel,
) {
    suspend operator fun invoke() {
        val custom = vm.profileRepository.fetchWidgetMenu()
        HomeViewModel.loadMenu(vm, custom)
    }
}
