/*
 * Renders a horizontally scrolling row of AvailableFormat entries, followed by a faint full-width
 * divider with 10-unit spacers above and below. The row content is a LazyRowItemsContent built
 * from the list, the click callback, a CheckoutViewModel resolved through Koin and that view
 * model's current deliveryDefault value.
 */
package app.availability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.analytics4.AnalyticsTracker
import app.cart.CartItems
import app.checkout.OrderInfoBottomSheet
import app.checkout.model.ConnectionSelectedOffer
import spacing.VerticalSpacer
import app.dimens.scaledDp
import app.language.LocalizedLabels
import unnamed.LazyRowItemsContent
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun ListScreen(list: List<AvailableFormat>, onClick: (AvailableFormat) -> Unit) {

    val viewModel: CheckoutViewModel = koinViewModel()

    // This value is read on each composition and serves as a remember key below, so a different
    // value rebuilds the row content.
    val tab = viewModel.deliveryDefault.value

    val arrangement = Arrangement.spacedBy(scaledDp(10))
    val modifier = Modifier
        .fillMaxWidth(1f)
        .padding(horizontal = scaledDp(17))
    // Remembered so the row keeps its scroll position across recompositions.
    val listState = rememberLazyListState()

    // Caching the content object stops LazyRow from receiving a new content instance on every
    // recomposition. It is rebuilt only when one of the four keys changes, such as a new list or a
    // different tab.
    val lambda = remember(onClick, list, tab, viewModel) {
        LazyRowItemsContent(list = list, tab = tab, onClick = onClick, viewModel = viewModel)
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = lambda
    )

    VerticalSpacer(height = 10)

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(1f),
        thickness = 1.dp,
        color = Color.Gray.copy(alpha = 0.2f)
    )

    VerticalSpacer(height = 10)
}
