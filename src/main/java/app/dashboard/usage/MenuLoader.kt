/*
 * Decodes the dashboard menu from the string that repository.getCachedResponse returns for the
 * widget-menu key, unwrapping WrappedResultResponse first. Unlike the loaders, it returns the
 * child menu list directly instead of sending events.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.WrappedResultResponse
import data.dashboard.ChildMenuResponse as DashboardUsageMenu
import data.dashboard.DashboardMenuResponse

class MenuLoader(val repository: ApiHelper) {

    /**
     * Returns null in three cases: the inner string is null, the cast or a decode throws, or the
     * decoded response has no list. Callers cannot tell these cases apart.
     */
    fun  loadMenu() : List<DashboardUsageMenu>?{
        var menuResponse:DashboardMenuResponse? = null
        try {
            val json = repository.json

            val cachedResponse =  repository.getCachedResponse(keyMenuWidgets,  "", ScreenMode.NORMAL) as String

            val responseString = json.decode(cachedResponse, WrappedResultResponse.serializer()).responseString
            if(responseString!=null){
                menuResponse = json.decode(responseString, DashboardMenuResponse.serializer())
            }

        }catch (e:Exception){
            e.toString()
            menuResponse = null

        }
        return menuResponse?.list
    }

    private val keyMenuWidgets: String = "3scale_widgets/widgets/getWidgetMenu"
}
