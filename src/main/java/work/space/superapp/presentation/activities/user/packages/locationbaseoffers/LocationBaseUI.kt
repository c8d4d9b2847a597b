/*
 * Renders a location-based offers screen from a Koin-provided LocationBaseServiceViewModel, which
 * owns the shared state: pending-location flag, offer list, selected offer type, last location and
 * a promotional card entry. When the model flags a pending location, a prompt either fetches the
 * city straight away if GPS is on, or asks the system to turn location on and fetches the city
 * only after the user accepts. The body shows a header with the selected offer type, then the
 * offer list or a no-offers message, then a fixed explore card. It ends with an optional
 * promotional card pinned to the bottom by weighted spacers.
 */
package work.space.superapp.presentation.activities.user.packages.locationbaseoffers

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import ir.kaaveh.sdpcompose.sdp
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import com.google.android.gms.location.LocationServices
import shared.LocationPrompt
import shared.OfferCard
import shared.RegularCard
import shared.SmallCard
import work.space.superapp.R
import work.space.superapp.config.common.launchOnIo
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.viewModels.packageslisting.LocationBaseServiceViewModel
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.presentation.widgets.navigation.common.requestLocationSettings
import spacing.FlexibleSpacer
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.iconsColor
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.titleColor
import work.space.superapp.theme.bridavexTheme
import work.space.superapp.theme.whiteColor
import work.space.superapp.theme.borderColor
import work.space.superapp.theme.startPadding

/**
 * isNewInstance only matters when it equals "1"; any other value, null or empty skips model
 * initialization.
 */
@Composable
fun LocationBaseUI(isNewInstance: String?) {
    val model = koinViewModel<LocationBaseServiceViewModel>()
    // Translations is resolved lazily from Koin on first access through the delegate.
    val translations by KoinJavaComponent.inject<Translations>(Translations::class.java)
    // Collecting as state makes the screen recompose whenever locationPending changes, which shows
    // or hides the prompt below.
    val pendingLocationEnable = model.locationPending.collectAsState().value
    val context = LocalContext.current
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Runs on every recomposition, so the model's location client is replaced with a fresh fused
    // provider client built from the current context.
    model.locationClient = LocationServices.getFusedLocationProviderClient(context)
    // Read directly rather than through collectAsState; the value used is whatever the model holds
    // when this function runs.
    val data = model.locationBasedOffer

    // Keyed on a constant, so it runs once when the screen enters composition and not on later
    // recompositions; for example "1" calls initialize, while "0" or null do nothing.
    LaunchedEffect(true) {
        logE("recomposed", "recomposed")
        if(!isNewInstance.isNullOrEmpty() && isNewInstance == "1")
        model.initialize(context)
    }

    // Receives the result of the system location-settings dialog; only RESULT_OK acts, so a
    // cancelled dialog leaves the prompt state as it is.
    val schemeLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            logE("locationenabled", "yexxxgps")
            // The cached location is cleared before the city fetch that follows.
            model.lastLocation.update { null }
            // On this path fetchCity runs on the IO dispatcher helper, unlike the prompt path
            // below, which calls it directly from the click handler.
            launchOnIo({
                model.fetchCity(context)
            })
        }
    }

    if(pendingLocationEnable) {
        LocationPrompt(true) {

            // Only the GPS provider is checked; if it is already on, the settings dialog is
            // skipped entirely.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                model.fetchCity(context)
            }
            else{
                // The first callback hands the settings resolution request to the launcher above;
                // the second only logs.
                context.requestLocationSettings({
                    schemeLauncher.launch(it)
                }, {
                    logE("yesss", "yexxxgps")
                })
            }

        }
    }
    val offers = model.offerListings.collectAsState().value
    // Shown as the header's second text, so changing the model's selected offer type updates the
    // header text.
    val selectedOfferType = model.selectedOfferType.collectAsState().value
    Column(modifier = Modifier.padding(start = startPadding, end = startPadding)) {
        Spacer(height = 22)
        // The negative horizontal offset nudges the icon row slightly left of the column's start
        // padding.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (-2).sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AsyncImage(
                model = "",
                contentDescription = "",
                modifier = Modifier.size(20.sdp),
                error = painterResource(id = R.drawable.location_parent)// In case of error
            )
            Spacer(width = 5)
            CustomText(
                text = translations.getString("LOCATION_BASE_OFFERS_SCREEN_lbl_my_location"),
                style = MaterialTheme.typography.headlineMedium,
                color = titleColor
            )
            Spacer(1)
            CustomText(
                text = selectedOfferType,
                style = MaterialTheme.typography.headlineMedium,
                color = bridavexTheme
            )
        }
        // Three outcomes: null and empty lists both show the no-offers message, while a non-empty
        // list shows the scrolling offer cards.
        offers?.let {
            if (it.isNotEmpty()) {
                LazyColumn {
                    item {
                        topItem()
                    }
                    // The index is unused, and null entries in the list are skipped without taking
                    // any space.
                    itemsIndexed(items = it) { index, item ->
                        item?.let {
                            // Delivery taps go to onOfferDetails and card taps go to onOfferClick,
                            // each with the same item; the whole model is passed in for the card's
                            // show-more handling.
                            OfferCard(data = item, offerDeliver = {
                                model.onOfferDetails(item)
                            },
                                offerClick = {
                                    model.onOfferClick(item)
                                },
                                ShowMoreModel = model)
                        }
                    }
                    item {
                        bottomItem()
                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.sdp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomText(
                        text = translations.getString("LOCATION_BASE_OFFERS_SCREEN_lbl_no_offers_found"),
                        style = MaterialTheme.typography.bodyMedium,
                        color = iconsColor,
                    )
                }
            }
        } ?: run {
            // Same message and layout as the empty-list branch, so a list that has not loaded
            // looks identical to a list with no offers.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.sdp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(
                    text = translations.getString("LOCATION_BASE_OFFERS_SCREEN_lbl_no_offers_found"),
                    style = MaterialTheme.typography.bodyMedium,
                    color = iconsColor,
                )
            }
        }

            // The explore card is drawn whatever state the offer list is in, directly under the
            // list or message.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth()
                    .height(99.sdp)
                    .border(
                        border = BorderStroke(
                            width = 0.1.dp,
                            color = borderColor()
                        ),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .background(
                        color = whiteColor(),
                        shape = RoundedCornerShape(10.dp)
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(height = 16)

                CustomText(
                    text = translations.getString("LOCATION_BASE_OFFERS_SCREEN_lbl_explore_more_offers"),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .padding(start = 16.sdp)
                        .wrapContentWidth(),
                    color = iconsColor
                )
                Spacer(height = 16)

                // The translated label is passed both as text and inside the custom content slot.
                CustomButton(
                    modifier = Modifier
                        .width(141.sdp)
                        .height(31.sdp)
                        .padding(start = 16.sdp),
                    text = translations.getString("LOCATION_BASE_OFFERS_SCREEN_btn_explore"),
                    onClick = {
                        model.onExploreClicked()
                    },
                    containerColor = whiteColor(),
                    contentColor = bridavexTheme,
                    content = {
                        CustomText(
                            text = translations.getString("LOCATION_BASE_OFFERS_SCREEN_btn_explore"),
                            style = MaterialTheme.typography.headlineSmall,
                            color = mainGrayColor
                        )
                    }
                )
                Spacer(height = 25)
            }

        // This weighted spacer takes the leftover column height, pushing the promotional card to
        // the bottom of the screen.
        FlexibleSpacer(Modifier.weight(1f), 1)

        // isEnabled() is compared with the string "true", so any other result, or a null data
        // entry, shows no promotional card.
        if(data?.isEnabled()=="true"){
            // Only the exact type "small" picks the small card; any other type, including null,
            // falls back to the regular card, and a null id is sent as an empty string.
            if(data.type=="small"){
                SmallCard(data = data.id ?: "", screenName = "location_based_offer")
            }
            else{
                RegularCard(data = data.id ?: "", screenName = "location_based_offer")
            }
            // Shares leftover height with the earlier spacer in a 1 to 0.05 ratio; for example,
            // 210dp of free space gives 200dp above the card and 10dp below it.
            FlexibleSpacer(Modifier.weight(0.05f), 1)
        }
    }

}
