package app.tracking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens3.TrackOrderScreen
import app.sync.CheckoutViewModel
import org.koin.compose.koinInject
import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderItemResponse
import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderResponse

// The order screens that RouteComposable (21, 23) and ComposableSlotDispatcher (19-21) call; no first-commit file
// lays them out, so this is a new layout around the first commit's own pieces: the search field's decoration and
// the button label (TrackOrderSearchStateLambda), MyOrdersScreenLogger, and CheckoutViewModel's tracking state.

/** The tracking id field and its Track button: the button tracks the id typed (empty: nothing) and opens its status. */
@Composable
fun trackingIdSection() {
    val viewModel = koinInject<CheckoutViewModel>()
    val data = viewModel.trackingOrderState.value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(data.trackOrderText)
        Text(data.trackDescription)
        @Suppress("UNCHECKED_CAST")
        BasicTextField(data.trackId, { viewModel.setTrackId(it) }, Modifier.fillMaxWidth().testTag("trackIdField"),
            singleLine = true,
            decorationBox = TrackOrderSearchStateLambda(viewModel.trackingOrderState, 0) as @Composable (@Composable () -> Unit) -> Unit)
        @Suppress("UNCHECKED_CAST")
        Button({
            val trackId = viewModel.trackingOrderState.value.trackId
            if (trackId.isNotBlank()) {
                viewModel.trackOrder(trackId)
                viewModel.navigateTo(TrackOrderScreen.instance.route.path)
            }
        }, Modifier.testTag("trackIdButton"), content = TrackOrderSearchStateLambda(viewModel.trackingOrderState, 1) as @Composable RowScope.() -> Unit)
    }
}

/** One order: its id, tracking id and status. */
@Composable
private fun orderRow(order: TrackOrderItemResponse, tag: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Text("${order.orderId} · ${order.orderTrackingId}")
        Text(order.product?.productName ?: order.categoryLabel ?: "")
        Text(order.orderStatus ?: order.status ?: "", Modifier.testTag("${tag}_${order.orderTrackingId}"))
    }
}

/** Track order by id (trackId_order_screen, and the guests' track_order_guest_screen): the id field and the tracked order. */
@Composable
fun trackOrdersScreen() {
    val viewModel = koinInject<CheckoutViewModel>()
    LaunchedEffect(Unit) {
        if (viewModel.trackingOrderState.value.trackOrderText.isEmpty()) viewModel.loadTrackOrderTexts()
    }
    val result = viewModel.trackResultRef.collectAsState().value as TrackOrderResponse?
    Column {
        trackingIdSection()
        result?.list.orEmpty().forEach { orderRow(it, "trackedStatus") }
    }
}

/** My orders (track_order_screen, the shop's "my orders" link): the id field, then the orders placed (shop/order/history). */
@Composable
fun ordersTabScreen() {
    val viewModel = koinInject<CheckoutViewModel>()
    LaunchedEffect(Unit) {
        viewModel.loadTrackOrderTexts()
        viewModel.fetchOrderStatus()
        MyOrdersScreenLogger()()
    }
    val orders = viewModel.trackDetails.collectAsState().value as TrackOrderResponse?
    Column {
        trackingIdSection()
        orders?.list.orEmpty().forEach { orderRow(it, "orderStatus") }
        viewModel.trackError.collectAsState().value?.let { Text(it.toString()) }
    }
}

// The compiled-form callers' forms: ComposableSlotDispatcher 19-21 (changed, composer), ContentRenderer 13
// (OrderScreensKt.trackingIdSection(0, composer)).
fun trackOrdersScreen(changed: Int, composer: androidx.compose.runtime.Composer) = runtime.compose(composer) { trackOrdersScreen() }
fun ordersTabScreen(changed: Int, composer: androidx.compose.runtime.Composer) = runtime.compose(composer) { ordersTabScreen() }
fun trackingIdSection(changed: Int, composer: androidx.compose.runtime.Composer) = runtime.compose(composer) { trackingIdSection() }

object OrderScreensKt {
    fun trackingIdSection(changed: Int, composer: androidx.compose.runtime.Composer) = app.tracking.ui.trackingIdSection(changed, composer)
}
