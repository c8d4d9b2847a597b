/*
 * These composables build the favourites screen, and each one reads and updates a
 * FavoritesViewModel, either passed in or taken from viewModel(). The Scaffold entry point puts
 * top bar, bottom bar and content around that model. The list section loads data once through a
 * launched effect and renders the entries in a LazyColumn. Over the list it layers a
 * deleted-record dialog, an edit dialog for the selected item and an empty-state message, each
 * driven by a view model flow. Labels come from LocalizedLabels injected through ComposeScreens.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.ViewModelStateAction
import app.theme.AppColors
import app.dialogs.InfoDialog
import app.dimens.Dimens
import app.editor.FavouriteEditDialog
import app.items.FavouriteItemContent
import app.language.LocalizedLabels
import app.lists.FavouritesListContent
import app.model.orders.ManageFavouriteListItemResponse
import app.screens2.ComposeScreens
import app.sheets.FavouriteSheetContent
import app.dashboard3.StateSetter
import components.AppText
import app.forms.clickableNoRipple
import app.vas.NoOpAction
import z0.f

/**
 * Draws a full-screen scrim that runs ViewModelAction when tapped, with a card anchored at the
 * bottom. The card has its own no-ripple click handler, so taps on the card are consumed there
 * instead of reaching the scrim's handler.
 */
@Composable
fun renderScreen(viewModel: FavoritesViewModel, translations: LocalizedLabels, item: ManageFavouriteListItemResponse?) {
    Box(
        modifier = Modifier.fillMaxSize()
            .background(AppColors.scrimColor, RectangleShape)
            .clickableNoRipple(remember(viewModel) { ViewModelAction(viewModel, 0) })
    ) {
        val elevation = CardDefaults.elevatedCardElevation(defaultElevation = Dimens.scaled(12))
        val colors = CardDefaults.elevatedCardColors(containerColor = AppColors.surface)
        // Aligned to BottomCenter inside the full-size Box and sized to its content height, so it
        // sits at the bottom like a sheet.
        ElevatedCard(
            modifier = Modifier.align(Alignment.BottomCenter).wrapContentHeight().fillMaxWidth()
                .clickableNoRipple(remember { NoOpAction(11) }),
            shape = RectangleShape,
            colors = colors,
            elevation = elevation
        ) {
            FavouriteSheetContent(translations, item, viewModel)
        }
    }
}

/**
 * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the top bar,
 * bottom bar and content all share one FavoritesViewModel.
 */
@Composable
fun screenWithViewModel() {
    val viewModel: FavoritesViewModel = viewModel()
    val normalized = ComposeScreens.inject(LocalizedLabels::class.java)
    Scaffold(
        topBar = { FavouritesTopBar(viewModel, normalized) },
        bottomBar = { FavouritesBottomBar(viewModel, normalized) }
    ) { innerPadding ->
        FavouritesContent(viewModel, normalized, innerPadding)
    }
}

/**
 * Wraps one entry in a fixed-height card. The coroutine scope comes from rememberCoroutineScope,
 * so any work launched in it is cancelled when the card leaves composition.
 */
@Composable
fun itemCard(item: ManageFavouriteListItemResponse, translations: LocalizedLabels, viewModel: FavoritesViewModel, onRemoveClick: () -> Unit, onEditClick: () -> Unit) {
    val isHeaderItem = item.name != null && item.name == "1"
    val scope = rememberCoroutineScope()
    val maxHeight = Dimens.scaled(70)
    Card(
        modifier = Modifier.height(maxHeight),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
    ) {
        FavouriteItemContent(isHeaderItem, item, viewModel, translations, onEditClick, scope, onRemoveClick)
    }
}

/**
 * Calling viewModel() here yields the same FavoritesViewModel as other composables under the same
 * owner. The remembered flags keep their values across recompositions and are shared by the load
 * effect and the edit dialog.
 */
@Composable
fun favoritesSection(modifier: Modifier) {
    val viewModel: FavoritesViewModel = viewModel()
    val isEditorVisible = remember { mutableStateOf(false) }
    val hasLoaded = remember { mutableStateOf(false) }
    val normalized = ComposeScreens.inject(LocalizedLabels::class.java)
    // First native ad of the "favorites" screen's ad entry, if configured
    val favourite = viewModel.adsConfig()?.ads
        ?.firstOrNull { it?.screenName == "favorites" }
        ?.native?.firstOrNull()

    // collectAsState recomposes this section whenever recordDeletedFlow changes. The dialog shows
    // only while the flow holds true, and dismissing it runs ViewModelAction.
    if (viewModel.recordDeletedFlow.collectAsState().value) {
        InfoDialog(
            normalized.value.getLabel("COMMON_SCREEN_lbl_record_is_deleted"),
            remember(viewModel) { ViewModelAction(viewModel, 4) }
        )
    }
    // With the constant key true, the load effect runs once when the section enters composition
    // and is not restarted on recomposition. It receives both remembered flags.
    LaunchedEffect(true, remember(viewModel) { FavouritesLoadEffect(viewModel, hasLoaded, isEditorVisible) })

    Box(Modifier) {
        // The item content is remembered per view model, labels and favourite entry, so it is
        // rebuilt only when one of them changes. The favourite entry is null when no "favorites"
        // ad entry or native ad is configured.
        LazyColumn(
            modifier = modifier.padding(top = Dimens.scaled(20))
                .background(AppColors.surface, RectangleShape)
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = Dimens.scaled(17)),
            verticalArrangement = Arrangement.spacedBy(Dimens.scaled(12)),
            content = remember(viewModel, normalized, favourite) { FavouritesListContent(viewModel, normalized, favourite, 11) }
        )

        // The edit dialog is composed only while an item is selected. isEditorVisible decides
        // whether it is shown, and the last lambda hides it by setting the flag to false.
        val selectedItem = viewModel.selectedItemFlow.collectAsState().value
        if (selectedItem != null) {
            FavouriteEditDialog(
                selectedItem,
                isEditorVisible.value,
                remember { StateSetter(isEditorVisible, 20) },
                remember(viewModel) { ViewModelStateAction(23, viewModel, isEditorVisible) },
                remember { { isEditorVisible.value = false } }
            )
        }

        // A null list shows no message, and only an empty list shows the no-data row. That row
        // comes after the LazyColumn in the Box, so it is drawn on top of the list.
        val list = viewModel.listFlow.collectAsState().value
        if (list != null && list.isEmpty()) {
            Row(Modifier.fillMaxSize().background(AppColors.surface, RectangleShape)) {
                AppText(
                    normalized.value.getLabel("COMMON_SCREEN_lbl_no_data_found"),
                    MaterialTheme.typography.f,
                    Modifier.fillMaxWidth().align(Alignment.CenterVertically)
                )
            }
        }
    }
}
