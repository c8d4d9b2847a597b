package bravator

import app.dashboard.request.GetWidgetsRequest
import request.BaseRequest

data class GetWidgetsModel(
    val showingOption: String
):
    BaseRequest(3){
    /**
     * Only showingOption is carried into the request.
     */
    override fun toRequest()
    = GetWidgetsRequest(showingOption = showingOption)
}
