package app.dashboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.home.IxrorixAccountViewModel
import app.navhost.NavHostState
import com.telmetec.R
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.routes.HomeGraph

/*
 * Written from their one caller, the first commit's title bar `DashboardScreen` (DashboardScreenKt2.kt); no file declares
 * them.
 */

/** The notification button's content: the bell with the unread count ([count], "0" for none) as its badge; a tap opens the inbox. */
@Composable
fun NotificationIcon(showActivePassive: Boolean, viewModel: IxrorixAccountViewModel, count: String) {
    BadgedBox(
        badge = { if (count != "0") Badge { Text(count, Modifier.testTag("notificationCount")) } },
        modifier = Modifier.testTag("notificationBell").clickable {
            NavHostState.navigate(
                viewModel.navigator,
                HomeGraph.NotificationScreenRoute.route.getRouteForNavigation(),
                launchSingleTop = true,
                restoreState = true,
                label = AppEventValues.ScreenViewedEvents.Notifications_Screen,
            )
        },
    ) {
        Image(painterResource(R.drawable.notification_final), "Notification")
    }
}

/** The personal switch's button content: a back arrow. */
@Composable
fun BackAction() = Icon(Icons.AutoMirrored.Filled.ArrowBack, "back")
