package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose2.showTopBar
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.theme.ColorTokens
import kotlinx.coroutines.CoroutineScope
import work.space.superapp.presentation.routes.HomeGraph

// The manage-favourites screen's bars and body (screenWithViewModel calls them).

/** Back arrow and the screen title. */
@Composable
fun FavouritesTopBar(viewModel: FavoritesViewModel, labels: Lazy<LocalizedLabels>) =
    showTopBar(title = labels.value.getLabel("MANAGE_FAVORITES_SCREEN_lbl_manage_favorites")) {
        viewModel.navHost.popBackStackTo()
    }

/** The add-new-number button under the list: opens the add-favourite sheet. */
@Composable
fun FavouritesBottomBar(viewModel: FavoritesViewModel, labels: Lazy<LocalizedLabels>) =
    Button(
        onClick = { viewModel.navHost.navigate(HomeGraph.AddFavouriteScreen.route.getRouteForNavigation()) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdpToDp(), vertical = 12.sdpToDp()).testTag("addFavourite"),
        shape = RoundedCornerShape(6.sdpToDp()),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
    ) { Text(labels.value.getLabel("MANAGE_FAVORITES_SCREEN_btn_add_new_number")) }

@Composable
fun FavouritesContent(viewModel: FavoritesViewModel, labels: Lazy<LocalizedLabels>, innerPadding: PaddingValues) =
    favoritesSection(Modifier.padding(innerPadding))

/** The screen's taps on the view model: 0 closes the add sheet, 4 dismisses the "record is deleted" dialog. */
class ViewModelAction(private val viewModel: FavoritesViewModel, private val key: Int) : () -> Unit {
    override fun invoke() {
        when (key) {
            0 -> viewModel.navHost.popBackStackTo()
            else -> viewModel.recordDeletedFlow.value = false
        }
    }
}

/**
 * The list's first-composition effect: asks the backend for the favourites once, then opens the nickname editor
 * whenever a favourite is picked for editing.
 */
class FavouritesLoadEffect(
    private val viewModel: FavoritesViewModel,
    private val hasLoaded: MutableState<Boolean>,
    private val isEditorVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!hasLoaded.value) {
            hasLoaded.value = true
            ViewModelCollectLambda(viewModel)()
        }
        viewModel.selectedItemFlow.collect { isEditorVisible.value = it != null }
    }
}
