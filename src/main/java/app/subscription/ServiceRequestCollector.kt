package app.subscription

import flows.FlowCollector2
import bravator.GetWidgetsModel

class ServiceRequestCollector(
    private val outer: VasListingViewModel,
    private val msisdn: String,
) {
    suspend fun run() {
        val dashboardRepository = outer.accountService.value
        val getWidgetsModel = GetWidgetsModel(msisdn)
        val fetchWidgetPreview = dashboardRepository.fetchWidgetPreview(getWidgetsModel)

        // Previews for msisdn are collected by WidgetUpdater (mode 2), with SessionResumeTracker
        // as the start action.
        FlowCollector2(SessionResumeTracker(), fetchWidgetPreview).collect(
            WidgetUpdater(
                outer,
                2,
            ),
        )
    }
}
