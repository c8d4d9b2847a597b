/*
 * Renders the notification inbox with Jetpack Compose. NotificationHost lazily injects a
 * LazyHolder and LocalizedLabels and builds a Scaffold whose top bar pops the back stack and whose
 * body is NotificationList. NotificationList starts a one-time load, observes the holder's
 * notifications StateFlow, and shows one ExpandableNotificationItem per entry, with
 * EmptyDataScreen when the list is empty. Each card keeps its own expanded flag; clicks go through
 * SelectionToggleAction, and the list's callback launches LoadStateLambda on CoroutineLauncher.
 */
package app.notification.card

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.config2.LoadingIndicator
import app.dimens.roundedCorners
import app.compose2.showTopBar
import app.coroutines.CoroutineLauncher
import app.language.LocalizedLabels
import app.screens2.ComposeScreens.lazyInject
import app.session6.LazyHolder
import app.session6.LoadStateLambda
import app.theme.ColorTokens
import app.ui4.EmptyDataScreen
import app.util4.sdpToDp
import data.dto.notification.NotificationHistoryItemResponse

/** The unread dot's content (app.map.ComposeLambdaDispatcher's branch 13): none, the dot is only its colour. */
val expandIconLambda: @Composable () -> Unit = {}

@Composable
fun ExpandableNotificationItem(
    item: NotificationHistoryItemResponse,
    onExpandNotificationClick: (NotificationHistoryItemResponse) -> Unit
) {
    // 5 and 10 are scaled through sdpToDp for padding and corner radius; 0.3 is used directly as
    // dp.
    val contentPadding5 = 5
    val corners10 = 10
    val borderWidth = 0.3f
    // Held with remember, so the flag survives recomposition but resets when the card leaves
    // composition.
    val expanded = remember { mutableStateOf(false) }
    // Recomputed on each recomposition from expanded: 180 when open, 0 when closed.
    val arrowRotation = if (expanded.value) 180.0f else 0.0f
    val contentColor = ColorTokens.notificationContent
    // Items whose status is "u" use a different text style
    val titleStyle: TextStyle = if (item.status == "u") {
        MaterialTheme.typography.headlineSmall
    } else {
        MaterialTheme.typography.bodyMedium
    }
    // The click handler and the content share the same expanded state and callback;
    // animateContentSize animates the size change.
    Card(
        modifier = Modifier
            .clickable(onClick = SelectionToggleAction(item, onExpandNotificationClick, expanded, 0) as () -> Unit)
            .padding(top = contentPadding5.sdpToDp(), bottom = contentPadding5.sdpToDp())
            .animateContentSize(),
        shape = corners10.sdpToDp().roundedCorners(),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.notificationSurface),
        border = BorderStroke(borderWidth.dp, ColorTokens.border),
        content = NotificationCardContent(item, expanded, onExpandNotificationClick as (Any?) -> Unit, arrowRotation, titleStyle, contentColor.value.toLong())
            as @Composable ColumnScope.() -> Unit
    )
}

@Composable
fun NotificationHost() {
    val notificationViewModel = lazyInject(LazyHolder::class.java)
    val labels = lazyInject(LocalizedLabels::class.java)
    // Only the top of the Scaffold's inner padding reaches the list, with 17 scaled units at start
    // and end.
    Scaffold(
        // app.feature.help.ScreenContent's branch 26: the toolbar title and a back button that pops the inbox.
        topBar = {
            showTopBar(title = labels.value.getLabel("NOTIFICATION_SCREEN_lbl_toolbar")) {
                notificationViewModel.value.navHost.value.popBackStackTo(null, 3)
            }
        },
        // app.payment.ui3.ScreenLambda's branch 13: the list on the accent background, below the top bar.
        content = { padding ->
            val listModifier = Modifier.background(ColorTokens.accent, RectangleShape)
                .padding(start = 17.sdpToDp(), top = padding.calculateTopPadding(), end = 17.sdpToDp())
            NotificationList(listModifier, notificationViewModel.value)
        }
    )
}

@Composable
fun NotificationList(modifier: Modifier, notificationViewModel: LazyHolder) {
    // Keyed on Unit, the load runs once on entering composition and is cancelled on leaving;
    // recomposition does not restart it.
    LaunchedEffect(Unit) { NotificationLoadCoroutine(notificationViewModel)(this) }
    // Each new emission from the holder recomposes the list.
    val notifications = notificationViewModel.notifications.collectAsState().value
    LoadingIndicator(15)
    Box(
        modifier = Modifier.fillMaxSize().background(ColorTokens.background),
        contentAlignment = Alignment.TopStart
    ) {
        // app.dispatch3.DispatchLambda's branch 15: one expandable card per notification; opening an unread one
        // runs LoadStateLambda (callbacks.CallbackAction 11).
        LazyColumn(modifier = modifier) {
            // No key is given, so each card's remembered flag follows its position, not its
            // notification.
            items(notifications) { notification ->
                ExpandableNotificationItem(notification) { CoroutineLauncher.launch(null, LoadStateLambda(notificationViewModel, it)) }
            }
        }
        // Drawn after the LazyColumn in the same Box, so it sits on top of the empty list.
        if (notifications.isEmpty()) {
            EmptyDataScreen()
        }
    }
}
