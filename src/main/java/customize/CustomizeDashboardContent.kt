package customize

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.screens3.DeepLinkRouter
import dashboard.CustomizeDashboardViewModel
import images.rememberUrlPainter
import menuitems.MenuItemClick
import menuitems.MenuItemSemantics

/**
 * The services menu's content (app/dalmera/ui/ScreenContentLambda.kt kind 24, the body of be/UiHelpers.kt
 * DashboardMenuScreen), written from that call: no file holds it. The entries the screen copied into the view model from
 * DashboardRepository.buildDashboard1, the pinned ones first, each a tile tagged with its identifier (MenuItemSemantics);
 * a tap (MenuItemClick) opens the entry as the deep-link router opens its identifier.
 */
@Composable
fun CustomizeDashboardContent(modifier: Modifier, viewModel: CustomizeDashboardViewModel, labels: LocalizedLabels) {
    val open: Function1<Any?, Unit> = { item ->
        val entry = item as data.dashboard.ChildMenuResponse
        DeepLinkRouter.navigate(entry.identifier ?: "", entry.tileName ?: "")
    }
    LazyVerticalGrid(GridCells.Fixed(4), modifier) {
        items(viewModel.mainItems + viewModel.moreItems) { item ->
            Column(
                Modifier.padding(horizontal = 2.sdpToDp(), vertical = 6.sdpToDp())
                    .semantics(properties = MenuItemSemantics(item, 0))
                    .clickable(onClick = MenuItemClick(open, item, 0)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(rememberUrlPainter(item.tileIcon), null, Modifier.size(30.sdpToDp()))
                Text(item.tileName ?: "", style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
            }
        }
    }
}
