/*
 * Holds the widget showing option and maps it one to one onto the widgets request through
 * toRequestModel.
 */
package bravator

import app.dashboard.request.GetWidgetsRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class GetWidgetsModel(
    val showingOption: String
):
    BaseRequestModel(){
    override fun toRequestModel()
    = GetWidgetsRequest(showingOption = showingOption)
}
