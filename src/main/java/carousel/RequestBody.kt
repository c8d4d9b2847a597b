package carousel

import app.dashboard.request.GetCarousalRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The request model of the widget carousel call (getWidgetCarousel): the widget ids, comma-separated. */
data class RequestBody(val identifier: String) : BaseRequestModel() {
    override fun toRequestModel() = GetCarousalRequest(widgetId = identifier)
}
