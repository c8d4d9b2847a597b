package app.billing.actions

import app.dashboard2.DashboardRepository
import app.remote2.AppSession
import bravator.GetWidgetsModel

/**
 * BillingViewModel.vas (SyncFlow's `vm.vas.fetch()`; declared in no file): the VAS listing request that
 * VasListingViewModel's ServiceRequestCollector makes, the widget preview for the session's number.
 */
class VasFetch(private val repository: DashboardRepository) {
    fun fetch() = repository.fetchWidgetPreview(GetWidgetsModel(AppSession.secondaryMsisdn))
}
