/*
 * Draws a scrollable row of cards, one for each entry in HomeViewModel2.banner, inside a
 * revealable area keyed to ProfileKind.Profile. The highlighted entry's msisdn is kept in
 * loadCounter, and three things write to it: the onDismiss and tracker callbacks set on the view
 * model, and the row's own fallback. Card clicks and tracker calls launch coroutines that end in
 * either openItem or onItemClicked, which also gets the measured spacer width and the scroll
 * state.
 */
package app.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel
import app.cards.contentCard
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.profile.ProfileKind
import app.remote2.AppSession
import com.svenjacobs.reveal.RevealShape
import com.svenjacobs.reveal.rememberRevealState
import com.svenjacobs.reveal.revealable
import app.util.isFlagSet
import app.util4.AppHelpers
import w1.*

@Composable
fun TopBar(showLinks: Boolean) {
    // Both view models come from Koin for the same current ViewModelStoreOwner; with no owner
    // present, error throws.
    val navController = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val topBarViewModel: HomeViewModel2 = koinViewModel(
        viewModelStoreOwner = navController,
    )
    val cards = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val superUserItemSpacing: HomeViewModel = koinViewModel(
        viewModelStoreOwner = cards,
    )
    // Holds the highlighted msisdn, read from selectedUserId only once; because it is remembered,
    // later changes to selectedUserId do not reach it.
    val loadCounter = remember {
        mutableStateOf(
            topBarViewModel.selectedUserId,
        )
    }
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val scrollLeft = rememberCoroutineScope()
    // This is a plain IntRef rather than Compose state, so writing the spacer width does not cause
    // a recomposition; it stays 0 until the spacer is first laid out.
    val makeShape = Ref.IntRef()
    val messageList = topBarViewModel
        .banner
        .collectAsState()
        .value
    messageList.toString()
    // Remembered, so the view model keeps the same lambda across recompositions; it only moves the
    // highlight.
    topBarViewModel.onDismiss = remember {
        { msisdn: String ->
            loadCounter.value = msisdn
        }
    }
    // Set again on every recomposition: it moves the highlight at once, then selects the entry in
    // scrollLeft, and that work is cancelled if TopBar leaves the composition.
    topBarViewModel.tracker = { item: TopBarItem ->
        loadCounter.value = item.msisdn
        scrollLeft.launch {
            TopBarSelectCoroutine(topBarViewModel, makeShape, scrollState, item, showLinks)()
        }
    }

    val sdpToDp = AppHelpers.sdpToDp(12)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Stores its measured width in pixels, for example 30, so it can be passed to
        // onItemClicked.
        Spacer(
            modifier = Modifier
                .width(AppHelpers.sdpToDp(10))
                .onGloballyPositioned { coordinates ->
                    makeShape.element = coordinates.size.width
                },
        )
        // Uses the reveal state held by HomeViewModel when there is one, and otherwise one
        // remembered here.
        val profileTheme = superUserItemSpacing.profileTheme ?: rememberRevealState()
        // Rounded rectangle from the top inset down to 96% of the height.
        val shapeBuilder = remember(sdpToDp) {
            { size: Size, density: Density, _: LayoutDirection ->
                val path = Path()
                // The radius is the dp number for 100 px, for example 50 at density 2, and it is
                // then used as a pixel radius.
                val cornerRadius = with(density) { 100.toDp().value }
                val bounds = Rect(Offset.Zero, size)
                // The top edge is the number of the 12-sdp inset; the bottom edge drops the last
                // 4%, so a height of 200 ends at 192.
                val bottom = size.height * 0.96f
                path.addRoundRect(
                    RoundRect(
                        bounds.copy(top = sdpToDp.value, bottom = bottom),
                        CornerRadius(cornerRadius, cornerRadius),
                    ),
                )
                path
            }
        }
        val onResult = remember<(Any?) -> Unit> { {} }
        LazyRow(
            modifier = Modifier
                .background(androidx.compose.ui.graphics.Color.Transparent, RectangleShape)
                .revealable(
                    ProfileKind.Profile,
                    profileTheme,
                    shape = RevealShape.Custom(shapeBuilder),
                    onClick = onResult,
                ),
            state = scrollState,
        ) {
            // Runs while the row content is built; a null banner, or one that lacks
            // AppSession.secondaryMsisdn, also goes to the fallback.
            val selectedItem = messageList?.firstOrNull { it.msisdn == AppSession.secondaryMsisdn }
            // Fall back to the session's own number when it is not in the list.
            if (selectedItem == null) {
                loadCounter.value = AppSession.secondaryMsisdn
                superUserItemSpacing.clearSelection()
            }
            itemsIndexed(messageList ?: emptyList()) { index, item ->
                loadCounter.value == item.msisdn
                loadCounter.value.toString()
                // A non-empty msisdn is required, so entries left at the "" default never show as
                // selected, even when loadCounter is "".
                val isSelected = loadCounter.value == item.msisdn && item.msisdn.length > 0
                contentCard(item, isSelected) { checked: Boolean ->
                    superUserItemSpacing.isChecked = checked
                    // Because && binds first, this runs when the tapped entry is not
                    // selectedUserId, or when the selected entry is unchecked; checking the entry
                    // that is already selected does nothing.
                    if (!checked && topBarViewModel.selectedUserId == item.msisdn ||
                        topBarViewModel.selectedUserId != item.msisdn
                    ) {
                        scope.launch {
                            val openItem = topBarViewModel.openItem
                            val ordinal = item.itemType.ordinal
                            // Ordinals 0 and 4 always go to openItem; other types go to openItem
                            // only when isLocked is flagged, and otherwise they are selected using
                            // the list index.
                            if (ordinal != 0 && ordinal != 4) {
                                if (isFlagSet(item.isLocked)) {
                                    openItem(item, null)
                                } else {
                                    topBarViewModel.onItemClicked(
                                        makeShape.element,
                                        scrollState,
                                        index,
                                        showLinks,
                                        item,
                                    )
                                }
                            } else {
                                openItem(item, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
