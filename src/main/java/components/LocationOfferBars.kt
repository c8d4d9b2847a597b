package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.LocalizedLabels
import app.navhost.NavHostState
import work.space.superapp.presentation.widgets.topbar.CommonTopBar

// The location-based offers screen's top bar and its cards' button text (app/validity/LocationOffers.kt).

/** The location-based offers' title with the back arrow, which goes back a screen. */
@Composable
fun ScreenTopBar(navHost: NavHostState, labels: LocalizedLabels) =
    CommonTopBar(title = labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_location_based_offers"), onBackClick = { navHost.popBackStackTo() })

/** An offer card's subscribe button text. */
@Composable
fun OfferActionText(labels: LocalizedLabels) = Text(labels.getLabel("COMMON_SCREEN_btn_subscribe"))
