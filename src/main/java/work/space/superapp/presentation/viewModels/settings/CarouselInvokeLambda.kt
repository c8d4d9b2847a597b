/*
 * Forwards a suspending call to the view model's carouselAction, unchanged.
 */
package work.space.superapp.presentation.viewModels.settings

class CarouselInvokeLambda(
    private val model: SettingsViewModel,
) {
    suspend operator fun invoke() {
        model.carouselAction.invoke()
    }
}
