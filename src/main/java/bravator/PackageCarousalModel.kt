/*
 * Groups widget id, identifier and showing option, and maps each one by name onto the
 * PackageCarousalRequest fields.
 */
package bravator

import app.dashboard.request.PackageCarousalRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class PackageCarousalModel(
    val widgetId: String,
    val identifier: String,
    val showingOption: String
):
    BaseRequestModel(){
    /**
     * Named arguments keep the three fields from being swapped, since all of them have the String
     * type.
     */
    override fun toRequestModel()
    = PackageCarousalRequest(widgetId=widgetId, identifier=identifier, showingOption=showingOption)
}
