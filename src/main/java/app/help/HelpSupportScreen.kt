/*
 * Builds the help and support screen: a title, either a native ad or the help menu list, a
 * two-column grid of help categories, an optional bottom ad, and a floating contact button that
 * opens a live-chat card. Ad slots, category items and contact entries all come from
 * SupportViewModel, and LocalizedLabels supplies the text. A shared isLoading flag ties the themed
 * ad to the help list: the ad shows while the flag is true, and the list replaces it once the ad
 * lands. The open or closed state of the contact card lives in showHelpContent and is passed down
 * to showContactSection.
 */
package app.help

import ad.mob.dto.AdMobResponse
import adviews.LargeNativeAd
import adviews.SmallNativeAd
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics4.AnalyticsTracker
import common.PhoneUtils
import dimens.sdp
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import menu.HelpAndSupportList
import app.helpsupport.videodetail.ListDetailItemResponse
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import app.plans.PlanRepository
import app.remote2.AppSession
import spacing.FixedSpacer
import spacer.VerticalSpacer
import app.session7.SupportViewModel
import theme.AppColors
import app.theme.AppTheme
import app.theme.ThemeState
import components.AppButton
import components.AppText
import java.net.URLEncoder

@Composable
fun showHelpSupportScreen() {
    // Logged once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) { AnalyticsTracker.trackScreenView("Help & Support Screen") }
    Scaffold { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues = paddingValues))
        {
            showHelpContent(Modifier)
        }
    }
}


@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showHelpContent(modifier: Modifier) {
    val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
    val supportViewModel: SupportViewModel = koinViewModel()
    val showLiveChat = remember { mutableStateOf(false) }
    val loginViewModel = inject<LoginViewModel>(LoginViewModel::class.java)
    val context = LocalContext.current
    // The flag is true only when the current theme is the alternate one; collectAsState recomposes
    // the screen when the theme changes, which also switches the title label and the ad slot.
    val b = ThemeState.theme.collectAsState().value == AppTheme.BridavexTheme
    val homeViewModel = inject<HomeViewModel>(HomeViewModel::class.java)
    val liveChatTitle = if (b) labels.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_support_for_bridavex")
    else labels.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_support_for_ptcl")

    // If the ads config is not an AdMobResponse, or is null, both ad slots below come out null and
    // neither ad block renders.
    val supported = (supportViewModel.balanceService.value.adsConfig as AdMobResponse?)
    // Only the first ad entry with this screen name counts, and only its first native slot; a
    // second matching entry is ignored.
    val supported3 = supported?.ads?.firstOrNull { it?.screenName == "help_and_support" }
    val defaultNativeAd = supported3?.native?.firstOrNull()
    val supported2 = supported?.ads?.firstOrNull { it?.screenName == "help_and_support_bridavex" }
    val themedNativeAd = supported2?.native?.firstOrNull()
    // Only items whose showing option is "5" go to the contact section.
    val footer = supportViewModel.errorEvents.filterTo(ArrayList()) { it?.showingOption.equals("5") }
    // Starts as true so that the themed ad can show on the first frame, before the effect below
    // runs.
    val isLoading = remember { mutableStateOf(true) }
    // The key true never changes, so this runs once each time the screen enters composition.
    LaunchedEffect(true) {
        LoadingDelayCoroutine(
            isLoading,
            supportViewModel,
        ).invoke(this)
    }
    Box(modifier = Modifier.fillMaxSize())
    {
        Column(
            modifier = modifier
                .padding(horizontal = 17.sdp)
                .verticalScroll(rememberScrollState())
        )
        {
            VerticalSpacer(height = 20)
            AppText(
                text = liveChatTitle,
                style = MaterialTheme.typography.headlineMedium,
                color = AppColors.primary,
                textAlign = TextAlign.Start
            )
            VerticalSpacer(height = 20)
            // All three conditions must hold: isEnabled is compared as the string "true", the
            // alternate theme is active, and isLoading is still set. When the ad reports landing,
            // isLoading turns false and the next recomposition shows the help list in its place.
            if (themedNativeAd?.isEnabled == "true" && b && isLoading.value) {
                // Only the exact type "small" picks the small ad; any other value, including null,
                // gives the large one.
                if (themedNativeAd.type == "small") {
                    SmallNativeAd(themedNativeAd.id ?: "", "help_and_support_bridavex", onAfterLanded = {
                        isLoading.value = false
                    })
                } else {
                    LargeNativeAd(themedNativeAd.id ?: "", "help_and_support_bridavex", onAfterLanded = {
                        isLoading.value = false
                    })
                }
            } else {
                HelpAndSupportList { item ->
                    supportViewModel.onHelpItemClick(item, homeViewModel, loginViewModel)
                }
            }
            VerticalSpacer(height = 20)
            // The row wraps after two items, so for example five categories lay out as rows of 2,
            // 2 and 1.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.sdp),
                verticalArrangement = Arrangement.spacedBy(11.sdp),
                maxItemsInEachRow = 2
            ) {
                // Takes the full errorEvents list, not the filtered footer, so items with showing
                // option "5" can appear here as well.
                HelpCategoryItems(supportViewModel.errorEvents, supportViewModel, context)
            }
            VerticalSpacer(height = 10)

            // This slot depends on neither the theme nor isLoading, so it can render alongside the
            // themed ad.
            if (defaultNativeAd?.isEnabled == "true") {
                if (defaultNativeAd.type == "small") {
                    SmallNativeAd(
                        defaultNativeAd.id ?: "",
                        "help_and_support",
                    )
                } else {
                    LargeNativeAd(
                        defaultNativeAd.id ?: "",
                        "help_and_support",
                    )
                }
            }
            // The large bottom gap lets the end of the scrolled content move above the contact
            // column that is overlaid at the bottom end.
            VerticalSpacer(height = 100)
        }
        // Declared after the scrolling column inside the same Box, so it draws on top of that
        // column and stays fixed while the content scrolls.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 60.sdp, end = 17.sdp)
                .wrapContentSize()
        )
        {
            // The current value and a setter are passed down; this composable owns the open state,
            // and the child only asks for it to be toggled.
            showContactSection(
                b,
                showLiveChat.value,
                onClick = { showLiveChat.value = it },
                footer
            )
        }
    }
}


@Composable
fun showContactSection(
    b: Boolean,
    showLiveChat: Boolean,
    onClick: (Boolean) -> Unit,
    footer: ArrayList<ListDetailItemResponse?>
) {
    val context = LocalContext.current
    val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
    // If no footer item has this identifier, liveChat is null, which also leaves webUrl null.
    val liveChat = footer.find { it?.deeplinkIdentifier == "helpforchat" }
    val lPlanRepository = inject<PlanRepository>(PlanRepository::class.java)
    // Holds a default address until EmailLoader writes the loaded one; that write recomposes this
    // function and rebuilds weblatest.
    val state = remember { mutableStateOf("user@mail.example") }
    LaunchedEffect(Unit) {
        EmailLoader(lPlanRepository, state).load()
    }
    var email = state.value
    val themedWhatsApp = labels.value.getLabel("COMMON_SCREEN_ufonewhatapp")
    val defaultWhatsApp = labels.value.getLabel("COMMON_SCREEN_ptclwhatapp")
    // Only the first "0" anywhere in the number is replaced: "03001234567" becomes "923001234567".
    val newStr = AppSession.secondaryMsisdn.replaceFirst("0", "92")
    val ct = AppSession.getSegmentIds()
    // Appends the current time in milliseconds, so the value changes on every recomposition, for
    // example "923001234567" followed by the millisecond count.
    val guidm = newStr + System.currentTimeMillis()
    var webUrl = liveChat?.webUrl?.replace(
        "{countryCodeSecondaryMSISDN}",
        PhoneUtils.withCountryCode(AppSession.secondaryMsisdn)
    )
    // Only the email is URL-encoded; newStr, ct and guidm are concatenated unencoded.
    val weblatest = "https://webchat.example/webchat/?username=" + newStr + "&msisdn=" + newStr + "&email=" + URLEncoder.encode(email, "UTF-8") + "&CT=" + ct + "&AT=APP&GUID=" + guidm

    Column(horizontalAlignment = Alignment.End)
    {
        // The card exists only while the contact section is open, so ContactOptions leaves
        // composition when it closes.
        if (showLiveChat) {
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 10.sdp),
                colors = CardDefaults.cardColors(containerColor = AppColors.primary)
            ) {
                ContactOptions(
                    webUrl,
                    b,
                    weblatest,
                    labels,
                    footer,
                    liveChat,
                    context,
                    themedWhatsApp,
                    defaultWhatsApp
                )
            }
        }
        FixedSpacer(7)
        // Each press sends the negation of the current value, so presses alternate between opening
        // and closing the card.
        AppButton(
            modifier = Modifier.width(76.sdp).height(30.sdp),
            text = "Help",
            onClick = { onClick(!showLiveChat) },
            cornerRadius = 19.sdp,
            contentPadding = PaddingValues(start = 0.dp, end = 22.dp)
        ) {
            HelpButtonLabel(labels)
        }
    }
}
