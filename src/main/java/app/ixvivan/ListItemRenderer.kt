/*
 * Draws one entry of a Compose list or one navigation destination, choosing how by an integer mode
 * fixed when the renderer is built. The modes cover OTP number rows, country offers, family
 * members, avatars, filter chips, reward deals, favourites, search results, destinations (mode 8)
 * and, for any other mode, card sections. The first constructor stores a list and two
 * mode-specific values, and the second sets mode 8 and stores navigation state. invoke then casts
 * source, first and second to the types its branch expects, so a caller that pairs the wrong
 * values with a mode gets a ClassCastException at composition time.
 */
package app.ixvivan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.analytics4.AvatarPickerModel
import app.avatars.AvatarOption
import app.countries.OfferCountry
import app.dashboard4.CardSectionContent
import app.dates.DateFormatter
import app.dimens.sdp
import app.dimens.ssp
import app.family.FamilyMember
import app.raldetia.RaldeTiaViewModel
import app.favouriteactions.FavouriteClickHandler
import app.favourites.Favourite
import app.favourites.ui.FavouriteItems
import app.filterchips.FilterChipClickHandler
import app.filters.FilterViewModel
import app.functions.avatarItem
import app.handlers.ListClickHandler
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.model.RewardsViewModel
import app.navigation.DestinationContent
import app.numbers.NumberItem
import app.offers2.OffersViewModel2
import app.rewards.DealClickHandler
import app.search.SearchResult
import app.sections.CardSection
import app.swipe.SwipeViewModel
import app.sync.OtpViewModel
import app.theme.ColorTokens
import app.ui.screens5.ComposeScreens
import app.ui.shared.ComposeUiHelpers
import app.forms.TextComposables
import app.util4.AppHelpers
import com.telmetec.R
import kotlin.jvm.internal.Ref
import loyaltypoints.DealsListResponse
import ixvezo.member.response.ManageMemberResponse

/**
 * Renders a list entry, with mode-specific composition logic.
 */
class ListItemRenderer {
    /**
     * Selects the branch in invoke: values 0 to 8 each have their own case, and every other value
     * falls through to card-section rendering.
     */
    val mode: Int
    /**
     * Holds the item list in list modes and the SaveableStateHolder in mode 8; its type is only
     * checked by the cast in the branch that reads it.
     */
    val source: Any?
    val first: Any?
    val second: Any?

    constructor(items: List<*>, first: Any?, second: Any?, mode: Int) {
        // No validation happens here, so first and second must already match what the mode's
        // branch casts them to, for example a Ref.IntRef and a FilterViewModel for mode 4.
        this.mode = mode
        this.source = items
        this.first = first
        this.second = second
    }

    /**
     * Always produces mode 8, and the slots are crossed: visibleEntries goes into first and
     * inPredictiveBack into second, which is the order branch 8 reads them back in.
     */
    constructor(
        stateHolder: SaveableStateHolder,
        inPredictiveBack: MutableState<Boolean>,
        visibleEntries: State<List<NavBackStackEntry>>
    ) {
        this.mode = 8
        this.source = stateHolder
        this.second = inPredictiveBack
        this.first = visibleEntries
    }

    /**
     * Needed because branches cast second to generic types such as MutableState<String?> and
     * Lazy<LocalizedLabels>, whose type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, argument: Any?) {
        when (mode) {
            0 -> {
                // A non-Int argument throws here, and an index outside the list throws from the
                // list lookup below.
                val index = argument as Int
                val viewModel = first as OtpViewModel
                val model = (source as List<*>)[index] as NumberItem
                // collectAsState subscribes this row to the selected number, so it recomposes when
                // the selection changes.
                val selected = viewModel.selectedNumber.collectAsState().value
                // A row counts as sent when its msisdn equals the selected one's; with nothing
                // selected the left side is null.
                val isOtpSent = selected?.msisdn == model.msisdn
                // Keyed only on the view model, so one handler survives recompositions of this
                // row; second must be a MutableState or the cast inside the lambda throws.
                val onOtpClick = remember(viewModel) { ItemClickHandler(0, viewModel, second as MutableState<*>) }
                ResendOtpButton(model, isOtpSent, onOtpClick)
            }
            1 -> {
                val index = argument as Int
                val viewModel = first as OffersViewModel2
                // The country may be null, in which case the icon falls back to R.drawable.earth
                // and the label to an empty string.
                val data = (source as List<*>)[index] as OfferCountry?
                val background = ColorTokens.background
                // Keyed on both the view model and the country, so a row reused for a different
                // country gets a new handler.
                val onClick = remember(viewModel, data) {
                    ListClickHandler(viewModel, data, second as MutableState<*>, 1)
                }
                Column(modifier = Modifier.background(background, RectangleShape).clickable(onClick = onClick)) {
                    AppHelpers.gap(height = 10)
                    Row(
                        modifier = Modifier
                            .padding(start = 10.sdp, end = 10.sdp)
                            .height(30.sdp)
                            .background(background, RectangleShape),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = ComposeUiHelpers.rememberUrlPainter(data?.icon, R.drawable.earth),
                            contentDescription = "",
                            modifier = Modifier.size(18.sdp)
                        )
                        AppHelpers.gap(width = 14)
                        // English label when the language manager reports English, otherwise
                        // labelUr; either missing label becomes an empty string.
                        val text = if (LanguageManager.isEnglish()) data?.labelEn.orEmpty() else data?.labelUr.orEmpty()
                        TextComposables.renderLabel(text, MaterialTheme.typography.bodySmall)
                        AppHelpers.gap(width = 44)
                    }
                    AppHelpers.gap(height = 10)
                    HorizontalDivider(thickness = 1.dp, color = ColorTokens.divider)
                }
            }
            2 -> {
                val index = argument as Int
                // The element is cast to FamilyMember and then to ManageMemberResponse, so list
                // elements must satisfy both types.
                val member = (source as List<*>)[index] as FamilyMember?
                if ((member as ManageMemberResponse?)?.view != null) {
                    AppHelpers.renderMember(
                        (second as Lazy<LocalizedLabels>).value,
                        member,
                        first as RaldeTiaViewModel
                    )
                }
                // Emitted even when a member without a view is skipped, so every index still adds
                // 6 of vertical space.
                AppHelpers.verticalGap(6)
            }
            3 -> {
                val index = argument as Int
                val viewModel = first as AvatarPickerModel
                val selectedName = second as MutableState<String?>
                val item = (source as List<*>)[index] as AvatarOption
                // Compares the stored name with the item's name; the state is shared by all avatar
                // rows, so changing it recomposes every row that reads it.
                val isSelected = selectedName.value == item.name
                val onItemClick = remember(viewModel, item) { ListClickHandler(viewModel, item, selectedName, 3) }
                avatarItem(item.path, onItemClick, isSelected)
            }
            4 -> {
                val index = argument as Int
                // The selected chip index lives in this shared Ref.IntRef, which
                // FilterChipClickHandler also receives. It is not Compose state, so reading it
                // does not by itself cause recomposition.
                val selector = first as Ref.IntRef
                val label = (source as List<*>)[index] as String
                // Unlike the other branches, the click handler here is built fresh on every
                // composition rather than remembered.
                AssistChip(
                    onClick = FilterChipClickHandler(second as FilterViewModel, index, selector),
                    label = {
                        TextComposables.renderLabel(
                            text = label,
                            style = MaterialTheme.typography.bodySmall,
                            color = if (selector.element == index) Color.White else Color.Black
                        )
                    },
                    modifier = Modifier.height(28.sdp),
                    leadingIcon = {},
                    shape = RoundedCornerShape(20.sdp),
                    colors = AssistChipDefaults.assistChipColors(
                        containerColor = if (selector.element == index) ColorTokens.primary else Color.Transparent
                    ),
                    border = BorderStroke(1.dp, if (selector.element == index) Color.Transparent else Color.LightGray)
                )
            }
            5 -> {
                val index = argument as Int
                val viewModel = first as RewardsViewModel
                val deal = (source as List<*>)[index] as DealsListResponse
                val labels = (second as Lazy<LocalizedLabels>).value
                // Non-English languages get a taller card, 195 instead of 173, and a taller
                // background image below, 184 instead of 172.
                val cardHeight = if (LanguageManager.isEnglish()) 173.sdp else 195.sdp
                val onClick = remember(viewModel, deal) { DealClickHandler(1, viewModel, deal) }
                Box(modifier = Modifier.height(cardHeight).width(146.sdp).clickable(onClick = onClick)) {
                    Image(
                        painter = painterResource(R.drawable.voucher_bg_rewards),
                        contentDescription = null,
                        modifier = Modifier
                            .height(if (LanguageManager.isEnglish()) 172.sdp else 184.sdp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.Fit
                    )
                    Column(
                        modifier = Modifier
                            .padding(start = 8.sdp, top = 8.sdp, end = 8.sdp)
                            .width(140.sdp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                            // A missing images object or logo URL becomes an empty string before
                            // it reaches rememberUrlPainter, together with the sample logo
                            // drawable.
                            val logoUrl = deal.images?.logoUrl ?: ""
                            Image(
                                painter = ComposeUiHelpers.rememberUrlPainter(logoUrl, R.drawable.applify_logo_sample),
                                contentDescription = "",
                                modifier = Modifier.height(90.sdp).width(110.sdp).clip(RoundedCornerShape(12)),
                                contentScale = ContentScale.Crop
                            )
                        }
                        AppHelpers.verticalGap(10)
                        // The title is capped at two lines and ends in an ellipsis when longer.
                        TextComposables.renderLabel(
                            text = deal.title ?: "",
                            style = MaterialTheme.typography.headlineMedium.copy(fontSize = 12.ssp),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdp),
                            textAlign = TextAlign.Start,
                            lineHeight = 14.ssp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        AppHelpers.gap(height = 10)
                        TextComposables.renderLabel(
                            text = labels.getLabel("LOYALTY_SCREEN_lbl_valid_till"),
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 10.ssp),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdp),
                            textAlign = TextAlign.Start
                        )
                        AppHelpers.gap(height = 1)
                        // A null validTill is passed as an empty string. A null result hides only
                        // the date line, while the valid-till label above is still shown.
                        val validTill = DateFormatter.formatDate(deal.validTill ?: "", LanguageManager.currentLanguage())
                        if (validTill != null) {
                            TextComposables.renderLabel(
                                text = validTill,
                                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 10.ssp),
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 17.sdp),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }
            6 -> {
                val index = argument as Int
                // The two-argument function is passed untyped to FavouriteClickHandler together
                // with the constant 5 and the shared selected-index state.
                val onSelect = first as Function2<*, *, *>
                val selectedIndex = second as MutableIntState
                val item = (source as List<*>)[index] as Favourite
                // selectedIndex is snapshot state, so changing it recomposes every favourite row
                // that read it here.
                val selected = index == selectedIndex.intValue
                // Keyed on the callback, index and item, so a row that moves to another index or
                // item gets a new handler.
                val onClick = remember(onSelect, index, item) {
                    FavouriteClickHandler(onSelect, item, index, selectedIndex, 5)
                }
                FavouriteItems.showFavouriteItem(index, selected, item, onClick)
            }
            7 -> {
                val index = argument as Int
                // The element count comes from first, a separate list, not from source; second
                // must be a MutableState<String> whose current value is passed through.
                val item = (source as List<*>)[index] as SearchResult
                ComposeScreens.filteredItemList(
                    item,
                    index,
                    (first as List<*>).size,
                    (second as MutableState<String>).value
                )
            }
            8 -> {
                // Only this branch uses scope; any other scope type throws here.
                val animatedScope = scope as AnimatedContentScope
                val requested = argument as NavBackStackEntry?
                var entry = requested
                // During predictive back the requested entry is drawn as given. Otherwise it is
                // replaced by the topmost visible entry equal to it, and an entry that is no
                // longer visible yields null, so nothing is drawn.
                if (!(second as MutableState<Boolean>).value) {
                    // Use the visible entry equal to the requested one, searching from the top of the stack
                    val entries = (first as State<List<NavBackStackEntry>>).value
                    entry = entries.lastOrNull { it == requested }
                }
                // Copied into a val so the lambda below captures a fixed value that the null check
                // has smart-cast to non-null.
                val current = entry
                if (current != null) {
                    // Gives the destination content the entry's owners and the saveable state held
                    // in source.
                    current.LocalOwnersProvider(source as SaveableStateHolder) {
                        DestinationContent(animatedScope, current)
                    }
                }
            }
            else -> {
                val index = argument as Int
                // Reached for any mode outside 0 to 8; source must then be a list of CardSection.
                val section = (source as List<*>)[index] as CardSection
                // Every card gets 10 of space above it. With first holding three sections, index 2
                // also gets 10 of space below, so the list ends with a gap after its last card.
                AppHelpers.verticalGap(10)
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = RoundedCornerShape(10),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // second must be a SwipeViewModel, which is handed through to the section
                    // content.
                    CardSectionContent(section, second as SwipeViewModel)
                }
                // Extra space after the last card
                if (index == ((first as Ref.ObjectRef<*>).element as List<*>).size - 1) {
                    // The last index is taken from the list inside the ObjectRef in first, so that
                    // list and source must have the same length for the trailing gap to land on
                    // the last card.
                    AppHelpers.verticalGap(10)
                }
            }
        }
    }
}
