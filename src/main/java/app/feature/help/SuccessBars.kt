package app.feature.help

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.offers.Dimens
import app.offers.HelpViewModel
import app.request.BaseDetailItem as OfferBundle
import offers.promotion.serializer.ItemDetails
import unnamed.AvailOfferLabel
import unnamed.HelpSectionItems
import work.space.superapp.presentation.widgets.topbar.CommonTopBar

// Written from their callers in SuccessMessage.kt (HelpPages' SuccessMessage and HelpScreen); no file declares them.

/** The details' top bar: the offer's title with the back arrow, which goes back a screen. */
@Composable
fun SuccessTopBar(offer: OfferBundle?, navigator: NavHostState) =
    CommonTopBar(title = (offer as ItemDetails?)?.title.orEmpty(), onBackClick = { navigator.popBackStackTo() })

/** The details' bottom bar: the avail button (its text unnamed ScreenContentLambda index 16), subscribing the offer. */
@Composable
fun SuccessBottomBar(viewModel: HelpViewModel, offer: OfferBundle?, labels: LocalizedLabels) {
    Button(
        onClick = { viewModel.availOffer() },
        enabled = offer != null,
        modifier = Modifier.fillMaxWidth().padding(Dimens.sdp(17)),
    ) {
        AvailOfferLabel(lazyOf(labels))(null, currentComposer, 0)
    }
}

/** HelpScreen's sheet: the offer's details list (Section), as the screen shows them. */
@Composable
fun HelpSheetContent(offer: OfferBundle?, labels: LocalizedLabels, viewModel: HelpViewModel, hideBottom: () -> Unit) =
    Section(Modifier, offer, labels)

/** Section's rows: SwitchLambda kind 1 (HelpSectionItems: the head, then the description). */
fun LazyListScope.helpSectionItems(offer: OfferBundle?, labels: LocalizedLabels) {
    HelpSectionItems(offer, labels)(this)
}
