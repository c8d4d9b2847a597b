/*
 * Request model holding one non-null store id for a widget menu request.
 */
package work.space.superapp.domain.models.widgetmenu.request

data class WidgetMenuModel(
    val storeId: String
)
