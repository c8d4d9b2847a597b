/*
 * Loads the widget menu and checks every entry against the selected id, matching either the
 * entry's own identifier or any child's. Each match sends a click-to-route request carrying that
 * id. A null menu or a null list ends the call without routing.
 */
package app.home

import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import data.dashboard.ChildMenuResponse
import data.dashboard.ChildMenuResponse as MenuItemResponse
import notification.NotificationData as OffersScreenUtils
import notification.defaultText
import notification.pendingText
import kotlin.jvm.internal.Ref

class MatchingNotificationLambda(
    private val owner: HomeViewModel,
    private val selectedId: Ref.ObjectRef<String?>
) {
    suspend operator fun invoke() {
        val menu = owner.profileRepository.fetchWidgetMenu() ?: return
        val list = menu.list ?: return
        for (item in list) {
            // Each entry must be a ChildMenuResponse, or the cast throws.
            val menuItem = item as MenuItemResponse
            // A null childMenu counts as no match, because null == true is false.
            val matched = menuItem.identifier == selectedId.element ||
                (menuItem.childMenu?.any { (it as ChildMenuResponse).identifier == selectedId.element } == true)
            if (matched) {
                // The loop does not stop on a match, so several matching entries route several
                // times.
                ClickToRouteNavigator.routeClick(
                    ClickToRouteModel(
                        redirectionType = OffersScreenUtils.pendingText,
                        isZeroRated = "",
                        pageTitle = "",
                        deeplinkUrl = "",
                        title = OffersScreenUtils.defaultText,
                        deeplinkIdentifier = selectedId.element,
                        dialerCode = "",
                        deeplinkParams = ""
                    )
                )
            }
        }
    }
}
