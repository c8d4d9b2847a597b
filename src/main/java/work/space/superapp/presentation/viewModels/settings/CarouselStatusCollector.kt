/*
 * Collects provision settings and, on the first non-empty list, reads a saved value, calls
 * bioEnabled with the dashboard route, applies the chosen language and cancels the scope it was
 * given.
 */
package work.space.superapp.presentation.viewModels.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

import models.LanguageOption
import models.ProvisionSetting

import work.space.superapp.data.common.languages.Language
import work.space.superapp.presentation.routes.HomeGraph

class CarouselStatusCollector(
    private val model: SettingsViewModel,
    private val languages: LanguageOption,
    private val job: CoroutineScope,
) : FlowCollector<List<ProvisionSetting>> {
    override suspend fun emit(value: List<ProvisionSetting>) {
        // An empty list does nothing, so the flow can go on emitting until a list with entries
        // arrives.
        if (value.isNotEmpty()) {
            model.appSettings.getSavedStateValue("lastSuperViewTime")
            model.bioEnabled.invoke(
                HomeGraph.DashboardRoute.route.getRouteForNavigation(),
                "root_graph",
                false
            )
            Language.setLanguage(languages)
            // The scope is cancelled only after the navigation and language steps have run.
            job.cancel()
        }
    }
}
