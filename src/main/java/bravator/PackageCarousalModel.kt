package bravator

import app.dashboard.request.PackageCarousalRequest
import request.BaseRequest

data class PackageCarousalModel(
    val widgetId: String,
    val identifier: String,
    val showingOption: String
):
    BaseRequest(3){
    /**
     * All three fields are copied by name into the request.
     */
    override fun toRequest()
    = PackageCarousalRequest(widgetId=widgetId, identifier=identifier, showingOption=showingOption)
}
