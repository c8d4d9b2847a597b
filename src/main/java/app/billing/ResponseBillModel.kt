package app.billing

import app.remote2.WrappedResponse
import data.dashboard.DashboardMenuResponse

/**
 * What ResultHandler2 collects from the menu refresh (DashboardRepository.getNotifications): the
 * getWidgetMenu answer in its envelope, whose data HomeViewModel.loadMenu turns into the bottom bar.
 */
typealias ResponseBillModel = WrappedResponse<DashboardMenuResponse>
