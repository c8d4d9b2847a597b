/*
 * Collects the repository's provision settings flow into a CarouselStatusCollector built from the
 * same view model, language option and scope.
 */
package work.space.superapp.presentation.viewModels.settings

import kotlinx.coroutines.CoroutineScope

import models.LanguageOption

class StatusCollectAction(
    private val model: SettingsViewModel,
    private val languages: LanguageOption,
    private val job: CoroutineScope,
) {
    suspend operator fun invoke() {
        model.repository.openProvisionSettings().collect(CarouselStatusCollector(model, languages, job))
    }
}
