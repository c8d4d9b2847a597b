package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.StartSessionFlow
import app.home.ui.DelayedHideAction
import app.raldetia.ActionType
import app.raldetia.RaldeTiaViewModel
import ixsavex.response.OfferInnerResponseItem
import ry.Item

/**
 * The family plan screen's bundles page (tab 0 of FamilyScreenTabs). No file holds its offer list, so the list is the
 * plainest layout: the family offers (the listing StartSessionFlow loads into FamilyService). A tap hands the offer to
 * the view model's onOfferSelected with ActionType.OptOutBundle, as the first commit's offer click
 * (unnamed/SwitchLambda.kt kind 7) does: that opens the subscribe screen, or, for the offer this family has (its
 * selectionFlag), calls onOfferSelectedAction, which shows the preferred-action sheet over the list: the first commit's
 * app/ui/screens2/ScreenLambda.kt case 3, moved whole into PreferredActionSheet (Unsubscribe and Buy again are
 * ButtonClickHandler 6 and its default, a tap outside is 5), over the sheet's flag and offer states.
 */
@Composable
fun FamilyBundlesPage(viewModel: RaldeTiaViewModel) {
    val labels = viewModel.getStringProvider()
    val offers = remember { mutableStateOf<List<OfferInnerResponseItem>>(emptyList()) }
    LaunchedEffect(viewModel) {
        val service = viewModel.getFamilyRepository()
        StartSessionFlow(service, DelayedHideAction(viewModel), null)()
        offers.value = service.offerListing?.offersListings.orEmpty().flatMap { it?.offers.orEmpty() }.filterNotNull()
    }
    val sheetVisible = remember { mutableStateOf(false) }
    val flag: MutableState<Boolean> = remember { mutableStateOf(false) }
    val selection: MutableState<Item?> = remember { mutableStateOf(null) }
    DisposableEffect(viewModel) {
        viewModel.onOfferSelectedAction = { show, item, showFlag ->
            selection.value = item
            flag.value = showFlag
            sheetVisible.value = show
        }
        onDispose { viewModel.onOfferSelectedAction = null }
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn {
            items(offers.value) { offer ->
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.onOfferSelected(offer, false, ActionType.OptOutBundle, false) }
                        .padding(16.dp)
                ) {
                    Text(offer.name ?: "")
                    Text(offer.price ?: "")
                }
            }
        }
        if (sheetVisible.value) {
            PreferredActionSheet(viewModel.loadingFlow, viewModel, flag, selection, lazyOf(labels)).invoke(currentComposer, 0)
        }
    }
}
