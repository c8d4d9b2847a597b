/*
 * Renders the help and support screen from the view model's selected and contacts flows, starting
 * the data load once when the screen enters composition. A scrolling-free column shows the header
 * and options, messages, an empty state and an optional native ad. A floating contact button
 * appears for type "5" contacts, and an optional banner ad sits below everything.
 */
package app.support

import ContactLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ad.mob.dto.AdsResponse
import app.components.SupportHeader
import app.contactbutton.ContactButtonContent
import app.contactinfo.SupportViewModel
import app.contacts.ContactOptionList
import app.di.Injection
import app.dimens.scaledDp
import app.placeholder.EmptySupportState
import app.ui.UiSettings
import app.uikit.SupportButton
import app.widgets.BannerAdView
import app.widgets.LargeNativeAd
import app.widgets.SmallNativeAd
import app.widgets.SupportMessages
import org.koin.androidx.compose.koinViewModel

@Composable
fun HelpAndSupportContent(modifier: Modifier) {
    val viewModel: SupportViewModel = koinViewModel()
    val contactsFlow = viewModel.contacts
    val uiSettings = Injection.inject(UiSettings::class.java)
    val context = LocalContext.current
    // Null and empty are handled differently below: a null list renders nothing, while an empty
    // one can trigger the empty state.
    val selected = viewModel.selected.collectAsState().value
    val contacts = contactsFlow.collectAsState().value
    // The cast throws if findSupportItem returns a non-null value of another type; a null result
    // leaves both ad slots hidden.
    val bannerAd = (viewModel.findSupportItem() as AdsResponse?)?.banner
    val nativeAdList = (viewModel.findSupportItem() as AdsResponse?)?.nativeAds
    // Only the first native ad in the list is ever shown.
    val oneNativeAd = nativeAdList?.firstOrNull()

    // The constant key runs the effect once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        ContactLoadDelay(viewModel)()
    }

    Column(modifier = modifier.fillMaxSize().padding(vertical = 26.dp)) {
        // weight(1f) gives this box all height left over after the banner row.
        Box(modifier = Modifier.fillMaxSize().weight(1f)) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The empty state needs both lists loaded and empty; if either is still null,
                // nothing is shown.
                val messagesFlagA = selected != null && selected.isEmpty() && contacts != null && contacts.isEmpty()
                if (selected != null && selected.isNotEmpty()) {
                    // Keying remember on the view model keeps one callback instance across
                    // recompositions.
                    SupportHeader(uiSettings.value, onClick = remember(viewModel) { SupportActions(viewModel, 0) })
                    ContactOptionList(selected, onItemClick = remember(viewModel) { SupportClickHandler(viewModel, 0) })
                }

                if (contacts != null && contacts.isNotEmpty()) {
                    SupportMessages(contacts, viewModel)
                }

                if (messagesFlagA) {
                    EmptySupportState()
                }

                // Enabled is compared as the text "true", so any other value hides the ad.
                if (oneNativeAd?.enabled == "true") {
                    Column(modifier = Modifier.padding(horizontal = scaledDp(17))) {
                        // Any size other than "small", including null, gets the large layout.
                        if (oneNativeAd.size == "small") {
                            SmallNativeAd(oneNativeAd.adUnitId ?: "", "help_and_support")
                        } else {
                            LargeNativeAd(oneNativeAd.adUnitId ?: "", "help_and_support")
                        }
                    }
                }
            }

            // The match on "5" is exact and case-sensitive; null entries are dropped because
            // equals on a null typeCode returns false.
            val filtered = contactsFlow.collectAsState().value
                ?.filter { it?.typeCode.equals("5", ignoreCase = false) }
            // Only the first matching contact is checked, and it needs both a label and a link.
            if (filtered != null && filtered.isNotEmpty() &&
                !filtered[0]?.label.isNullOrEmpty() &&
                !filtered[0]?.link.isNullOrEmpty()
            ) {
                SupportButton(
                    Modifier.wrapContentSize()
                        .align(Alignment.BottomEnd)
                        .padding(end = 24.dp, bottom = 42.dp),
                    "contactOnWhatsApp",
                    remember(context, filtered) { ContactLauncher(23, context, filtered) },
                    cornerRadius = uiSettings.value.contactButtonRadius,
                    contentPadding = PaddingValues(start = 12.dp, end = 12.dp)
                ) {
                    ContactButtonContent(filtered)
                }
            }
        }

        // Placed outside the weighted box, so the banner stays at the bottom.
        if (bannerAd?.enabled == "true") {
            BannerAdView(bannerAd.adUnitId ?: "", bannerAd.adSize, "help_and_support")
        }
    }
}
