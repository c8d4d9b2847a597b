package app.dashboard

import app.biometric3.ScreenMode
import app.home.ui.HomeListener
import app.manage.member.OfferListingLoader
import app.net.tls.Dispatchers
import dto.ixsavex.request.GetOfferListingRequest
import flows.FlowBuilder
import flows.OnStartFlow
import offers2.GetOfferListingModel

class StartSessionFlow(
    private val host: FamilyService,
    private val listener: HomeListener
) {
    suspend fun run() {
        val repository = host.repository
        val model = GetOfferListingModel("1", "ixvezo", "")
        val environment = repository.environment
        val dispatcher = Dispatchers.get()
        val query = model.query
        val page = model.page
        val category = model.category
        GetOfferListingRequest(page, category, query)
        val mode = ScreenMode.SWIPE
        // category is passed to OfferListingLoader on its own as well as inside model.
        val flow = FlowBuilder.flow(OfferListingLoader(environment, category, model, dispatcher, null))
        // Results go to DashboardActionHandler rather than SuspendDispatcher. RecordTimestampD
        // stamps SessionClock and shows loading.
        OnStartFlow(RecordTimestampD::invoke, flow).collect(DashboardActionHandler(host, listener))
    }
}
