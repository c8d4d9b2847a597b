package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.StartSessionFlow
import app.family.actions.ButtonClickHandler
import app.home.ui.DelayedHideAction
import app.raldetia.RaldeTiaViewModel
import ixsavex.response.OfferInnerResponseItem
import ry.Item

/**
 * The family plan screen's bundles page (tab 0 of FamilyScreenTabs): no file holds it, so it is the plainest layout.
 * It lists the family offers (the listing StartSessionFlow loads into FamilyService); a tap hands the offer to the view
 * model's onOfferSelected, which opens the subscribe screen, or, for the offer this family has (its selectionFlag),
 * calls onOfferSelectedAction. That callback shows the preferred-action sheet here: Unsubscribe and Buy again are the
 * first commit's ButtonClickHandler 6 ("Manage Unsubscribe", which opens FamilyScreen's confirmation through
 * onFirstAction) and its default ("Manage Buy Again"), over the sheet's flag and offer states.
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
    LazyColumn {
        items(offers.value) { offer ->
            Column(
                Modifier.fillMaxWidth()
                    .clickable { viewModel.onOfferSelected(offer, false, null, false) }
                    .padding(16.dp)
            ) {
                Text(offer.name ?: "")
                Text(offer.price ?: "")
            }
        }
    }
    if (sheetVisible.value) {
        ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp)) {
                Text(labels.getLabel("U_FAMILY_SCREEN_lbl_preffered_action"))
                Row(Modifier.fillMaxWidth().padding(top = 24.dp)) {
                    OutlinedButton(onClick = ButtonClickHandler(viewModel, flag, selection, 6)::invoke, modifier = Modifier.weight(1f)) {
                        Text(labels.getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe"))
                    }
                    Spacer(Modifier.width(16.dp))
                    Button(onClick = ButtonClickHandler(viewModel, flag, selection, 7)::invoke, modifier = Modifier.weight(1f)) {
                        Text(labels.getLabel("SUBSCRIPTION_SCREEN_btn_buy_again"))
                    }
                }
            }
        }
    }
}
