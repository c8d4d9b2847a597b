/*
 * Fetches widgets for the Dashboard screen, showing the shared loader at start and passing each
 * result to DashboardResultCollector.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.flow.onStart

import models.ScreenRequest

suspend fun loadDashboardCarousel(model: DashboardViewModel) {
    model
        .dashboardUseCase
        .getWidgets(ScreenRequest("Dashboard"))
        .onStart(DashboardLoaderStart(true)::invoke)
        .collect(DashboardResultCollector(true, true, model))
}
