/*
 * Shows a delete-favourite control whose confirmation sheet is driven by a visibility flag the
 * caller owns. The button asks the caller to open the sheet; the caller passes the result back as
 * `sheetState`, and while it is true a full-height modal sheet shows the confirmation content. The
 * composable also installs an `onDelete` callback on the shared card-list store, so other code can
 * animate the sheet open or closed and have the outcome reported through the same event.
 * FavouriteCard wraps the index-0 favourite layout in a themed card.
 */
package app.favorites2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics4.AnalyticsTracker
import app.composables.CardListStore
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import app.theme.ColorTokens
import app.subscription.screen.ScreenLambda2
import app.ui.composables.ComposeItemContent
import kotlinx.coroutines.launch
import di.lazyInject

/**
 * Built once at top level, so recomposition reuses the same instance for the button content.
 */
private val deleteSheetLambda = ScreenLambda2(15)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteFavouriteBottomSheet(
    data: ManageFavouriteListItemResponse,
    sheetState: Boolean,
    openBottomSheetEvent: (Boolean) -> Unit,
    onClick: (MiniDashBoardData?) -> Unit,
    hideBottom: () -> Unit
) {
    val labels: LocalizedLabels by lazyInject()
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partial state means show() goes straight to fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The store comes from the nearest ViewModelStoreOwner, so the onDelete set below is visible
    // to other code that uses the same owner.
    val viewModel: CardListStore = viewModel()
    // Remembered without keys, so it captures the openBottomSheetEvent from the first composition.
    val onOpenSheet = remember {
        {
            openBottomSheetEvent(
                true
            )
        }
    }
    // Tapping only requests the sheet; it appears when the caller recomposes this with sheetState
    // set to true.
    TextButton(onClick = onOpenSheet) { deleteSheetLambda() }
    // Animates the sheet to the requested visibility, then reports it back
    viewModel.onDelete = remember(
        coroutineScope,
        bottomSheetState
    ) {
        { show: Boolean ->
            coroutineScope.launch {
                // Runs in the composition's scope, so if this composable leaves composition the
                // animation is cancelled and no result is reported.
                ShowSheetEffect(
                    sheetState = bottomSheetState,
                    onResult = openBottomSheetEvent,
                    show = show
                )
            }
        }
    }
    // The sheet is in composition only while sheetState is true. The screen view is tracked
    // once each time it opens.
    if (sheetState) {
        // Keyed on Unit inside the if, so it runs again each time the sheet re-enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            AnalyticsTracker.instance.trackScreenView("Delete Favourite Confirmation Screen")
        }
        // Swipe-down or scrim taps report false, and the caller then drops the sheet by passing
        // sheetState false.
        val onDismissRequest = remember {
            {
                openBottomSheetEvent(
                    false
                )
            }

        }
        // hideBottom and onClick are handed straight to the confirmation content, which decides
        // when to call them.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.fillMaxWidth(1f).navigationBarsPadding(),
            sheetState = bottomSheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.surface
        ) { ComposeItemContent(8, data, labels, hideBottom, onClick) }
    }
}

@Composable
fun FavouriteCard(
    item: ManageFavouriteListItemResponse, modifier: Modifier
) {
    // The favourite must be non-null, because index 0 casts it without a null check.
    Card(
        modifier = modifier, colors = CardDefaults.cardColors(containerColor = ColorTokens.card)
    ) { FavouriteCardContent(0, item) }
}
