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

        // Previews for msisdn are collected by WidgetUpdater, with SessionResumeTracker as the
        // first argument; both helpers are given the same value 2.
        FlowCollector2(SessionResumeTracker(2), fetchWidgetPreview).collect(
            WidgetUpdater(
                outer,
                2,
            ),
        )
    }
}
