package app.notification.card

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.appbar.AppBarHandler
import app.components.LazyItemList
import app.config2.LoadingIndicator
import app.dimens.roundedCorners
import app.dispatch3.DispatchLambda
import app.feature.help.ScreenContent
import app.map.ComposeLambdaDispatcher
import app.payment.ui3.ScreenLambda
import app.screens2.lazyInject
import app.session6.LazyHolder
import app.theme.ColorTokens
import app.ui4.EmptyDataScreen
import app.util4.sdpToDp
import data.dto.notification.NotificationHistoryItemResponse

val expandIconLambda = ComposeLambdaDispatcher(13)

@Composable
fun ExpandableNotificationItem(
    item: NotificationHistoryItemResponse,
    onExpandNotificationClick: (NotificationHistoryItemResponse) -> Unit
) {
    val contentPadding5 = 5
    val corners10 = 10
    val borderWidth = 0.3f
    // Starts collapsed and survives recomposition, but resets when the item leaves composition.
    val expanded = remember { mutableStateOf(false) }
    // The arrow turns 180 degrees while expanded and sits at 0 when collapsed.
    val arrowRotation = if (expanded.value) 180.0f else 0.0f
    val contentColor = ColorTokens.notificationContent
    // Items whose status is "u" use a different text style
    val titleStyle: TextStyle = if (item.status == "u") {
        MaterialTheme.typography.headlineSmall
    } else {
        MaterialTheme.typography.bodyMedium
    }
    // The click handler gets the item, the callback and the shared expanded state.
    Card(
        modifier = Modifier
            .clickable(onClick = SelectionToggleAction(item, onExpandNotificationClick, expanded, 0))
            .padding(top = contentPadding5.sdpToDp(), bottom = contentPadding5.sdpToDp())
            .animateContentSize(),
        shape = corners10.sdpToDp().roundedCorners(),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.notificationSurface),
        border = BorderStroke(borderWidth.dp, ColorTokens.border),
        content = AddNumberClickHandler(item, expanded, onExpandNotificationClick, arrowRotation, titleStyle, contentColor)
    )
}

@Composable
fun NotificationHost() {
    val notificationViewModel = lazyInject(LazyHolder::class.java)
    val appBarHandler = lazyInject(AppBarHandler::class.java)
    Scaffold(
        topBar = ScreenContent(notificationViewModel, appBarHandler, 26),
        content = ScreenLambda(notificationViewModel, 13)
    )
}

@Composable
fun NotificationList(modifier: Modifier, notificationViewModel: LazyHolder) {
    // Keyed on Unit, so the effect starts once when the list enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, FavoriteItemClickHandler(notificationViewModel))
    // Reading the state here recomposes the list each time the notifications flow emits.
    val notifications = notificationViewModel.notifications.collectAsState().value
    LoadingIndicator(15)
    Box(
        modifier = Modifier.fillMaxSize().background(ColorTokens.background),
        contentAlignment = Alignment.TopStart
    ) {
        LazyItemList(modifier = modifier, content = DispatchLambda(15, notifications, notificationViewModel))
        // The empty screen is drawn over the list inside the same Box rather than replacing it.
        if (notifications.isEmpty()) {
            EmptyDataScreen()
        }
    }
}
