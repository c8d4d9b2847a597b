/*
 * Builds the Compose screen for managing linked mobile numbers. The screen has a banner toolbar, a
 * card for the logged-in profile, a long-press reorderable list split into pinned and other
 * numbers, and a bottom bar. ShowScreen is the entry point: it gets ProfileViewModel and
 * LocalizedLabels from Koin, starts profile loading, and mirrors the view model's profiles flow
 * into a MutableState. It hands that state, a LazyListState and a ReorderState to
 * DrawDraggableList, and drag moves go through the ReorderState's onMove to
 * ProfileViewModel.moveProfile. Clicks and back presses are forwarded to the view model, while the
 * other functions only draw rows and headers from the values they receive.
 */
package z80

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import com.telmetec.R
import app.reorder.ReorderState
import app.reorder.rememberReorderState
import app.profile2.ProfileViewModel
import app.profile.model.PinState
import navigation.savable.UserProfileDetails
import spacing.SizedSpacer
import work.space.superapp.theme.Spacer as Space
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.AppColors
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import app.ui4.UiUtils
import qp.defaultBannerFor
import app.language.LocalizedLabels
import images.rememberUrlPainter
import app.forms.AppText
import app.util4.sdp
import app.util4.ssp
import appstate.AppUtils
import java.util.Locale

/**
 * Holds only composable functions; the screen's state lives in the values remembered by ShowScreen
 * and in ProfileViewModel.
 */
object ManageAccountScreens {

    /**
     * Top bar: an elevated rectangular card of fixed height whose only content is
     * ManageAccountToolbar, given the same view model and labels.
     */
    @Composable
    fun DrawBanner(viewModel: ProfileViewModel, translations: LocalizedLabels) {
        ElevatedCard(
            modifier = Modifier.height(78.sdp).fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.elevatedCardColors(containerColor = AppColors.Surface),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 12.sdp),
        ) {
            ManageAccountToolbar(viewModel, translations)
        }
    }

    /**
     * Lays out the whole body as one LazyColumn, so the profile card and headers scroll together
     * with the numbers. The rows come in this order: profile card, linked-profiles header, pinned
     * header, pinned numbers, others header, other numbers. Example: with two pinned numbers, the
     * others header is at list index 5 and the first unpinned number at 6. List positions
     * therefore count the headers too, not only profiles.
     */
    @Composable
    fun DrawDraggableList(
        modifier: Modifier,
        dragDropState: ReorderState,
        lazyListState: LazyListState,
        profilesState: MutableState<List<UserProfileDetails>?>,
        viewModel: ProfileViewModel,
        isDraggingEnable: MutableState<Boolean>,
        isRtl: Boolean,
        translations: LocalizedLabels
    ) {
        // A long press on a number picks it up; dragging it moves it through dragDropState.
        val dragModifier = Modifier.pointerInput(dragDropState) {
            // Ending and cancelling both call onDragInterrupted, so a finished drag and an aborted
            // one leave ReorderState the same way. Each move event is consumed, so other pointer
            // handlers don't also act on it.
            detectDragGesturesAfterLongPress(
                onDragStart = { dragDropState.onDragStart(it) },
                onDrag = { change, offset -> change.consume(); dragDropState.onDrag(offset) },
                onDragEnd = { dragDropState.onDragInterrupted() },
                onDragCancel = { dragDropState.onDragInterrupted() },
            )
        }
        // While a number is dragged the list does not scroll, so the drag gets the moves.
        LazyColumn(modifier = modifier.then(if (isDraggingEnable.value) dragModifier else Modifier), state = lazyListState,
            userScrollEnabled = dragDropState.draggingKey == null) {
            // A null list (nothing loaded yet) becomes empty, so only the card, the three headers
            // and a count of 0 are drawn.
            val profiles = profilesState.value.orEmpty()
            item { DrawProfileCard(viewModel, isRtl, translations) }
            // The count is the size of the full list, pinned and unpinned numbers together.
            item { DrawLinkedProfiles(translations, profiles.size) }
            item { DrawPinnedItem(translations, isRtl) }
            // This filter and the one below are exact complements, so each profile appears once.
            // Both keep the source list's order.
            // A number dragged above the others header is pinned, one dragged below it is not (ProfileViewModel.moveProfile).
            items(profiles.filter { it.pinState == PinState.Pined }, key = { it.msisdn.orEmpty() }, contentType = { ReorderState.MOVABLE }) { profile ->
                Box(dragDropState.rowModifier(profile.msisdn.orEmpty())) { DrawProfileItem(profile, profile, viewModel, isRtl) }
            }
            // Its content type is PLACE, unlike the MOVABLE rows on either side. It marks the
            // boundary the pin rule above refers to.
            item(contentType = ReorderState.PLACE) { DrawOthersSection(translations) }
            // Keys are the msisdn, with null mapped to "". They must be unique across both lists,
            // because LazyColumn rejects duplicate keys and rowModifier finds the dragged row by
            // this same string.
            items(profiles.filter { it.pinState != PinState.Pined }, key = { it.msisdn.orEmpty() }, contentType = { ReorderState.MOVABLE }) { profile ->
                Box(dragDropState.rowModifier(profile.msisdn.orEmpty())) { DrawProfileItem(profile, profile, viewModel, isRtl) }
            }
        }
    }

    /** The dragged number is drawn above the others, tilted, where the finger holds it (as DragDropNumber draws it). */
    private fun ReorderState.rowModifier(key: String): Modifier =
        if (draggingKey == key) Modifier.zIndex(1f).rotate(-5f).graphicsLayer { translationY = draggingItemOffset } else Modifier

    /**
     * Wires the view model, labels, list state and reorder state together and places the list
     * inside a Scaffold between the banner and the bottom bar.
     */
    @Composable
    fun ShowScreen() {
        val viewModel: ProfileViewModel = koinViewModel()
        val translations: LocalizedLabels by inject(LocalizedLabels::class.java)
        // Keyed on the view model, so loading runs once per view model instance rather than on
        // every recomposition, and it is cancelled if the screen leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.isLoading = false
            // loadProfiles runs on the IO dispatcher so it does not block the main thread.
            withContext(Dispatchers.IO) {
                viewModel.loadProfiles()
            }
        }
        // Starts true and is not changed in this function, so the drag handler is attached from
        // the first frame.
        val isDraggingEnable = remember { mutableStateOf(true) }
        val lazyListState = rememberLazyListState()
        val profilesState = remember { mutableStateOf<List<UserProfileDetails>?>(null) }
        // Reassigned on every recomposition from the collected flow, so profilesState holds the
        // latest collected list, which the list reads through the same MutableState.
        profilesState.value = viewModel.profiles.collectAsState().value
        val scope = rememberCoroutineScope()

        // Read from the composition so arrows and pin icons can be adjusted for right-to-left
        // layouts.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // The two positions ReorderState reports are passed to moveProfile unchanged, so they are
        // LazyColumn positions that include the header rows.
        val dragDropState = rememberReorderState(
            lazyListState = lazyListState,
            onMove = { from: Int, to: Int -> viewModel.moveProfile(from, to) },
        )

        // Back presses go to the view model instead of the default back behaviour.
        BackHandler(onBack = { viewModel.onBackPressed() })
        // The padding the Scaffold provides is applied to the list, so the list is not hidden
        // under the top or bottom bar.
        Scaffold(
            topBar = { DrawBanner(viewModel, translations) },
            bottomBar = { ManageAccountBottomBar(viewModel, translations) },
            containerColor = AppColors.Surface,
        ) { padding ->
            DrawDraggableList(
                Modifier.padding(padding),
                dragDropState,
                lazyListState,
                profilesState,
                viewModel,
                isDraggingEnable,
                isRtl,
                translations,
            )
        }
    }

    /**
     * Header above the pinned numbers: a small pin icon followed by the localized label. In RTL
     * layouts the icon's modifier is first passed through yp.c_2.F.
     */
    @Composable
    fun DrawPinnedItem(translations: LocalizedLabels, isRtl: Boolean) {
        Row(modifier = Modifier.padding(top = 10.sdp, bottom = 3.sdp)) {
            Image(
                painter = painterResource(R.drawable.pin_thumb),
                contentDescription = "pin",
                modifier = if (isRtl) yp.c_2.F(Modifier.size(10.sdp)) else Modifier.size(10.sdp),
            )
            Space(8)
            AppText(
                text = translations.getLabel("MANAGE_ACCOUNT_SCREEN_lbl_pinned_on_dashboard"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.LabelText,
            )
        }
    }

    /**
     * Draws one number row. DrawDraggableList passes the same object as both profile arguments.
     * Name, number and pin badge come from profile, while the click target, avatar and lock icon
     * come from currentProfile.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun DrawProfileItem(profile: UserProfileDetails, currentProfile: UserProfileDetails?, viewModel: ProfileViewModel, isRtl: Boolean) {
        val finalProfileName = profile.name
        Box(
            modifier = Modifier
                .width(285.sdp)
                .height(60.sdp)
                .padding(vertical = 4.sdp)
                .background(AppColors.ItemBackground, RoundedCornerShape(10.sdp))
                .semantics { testTagsAsResourceId = true }
                .clickable { viewModel.onProfileClick(currentProfile) }
        ) {
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = {}) {
                    Icon(Icons.Filled.Menu, contentDescription = null)
                }
                // A null network or subscriber type becomes an empty string, while the avatar name
                // is passed on even when null.
                UiUtils.NetworkAvatarItem(
                    avatarSize = 32.sdp,
                    networkIconSize = 12.sdp,
                    networkName = currentProfile?.network ?: "",
                    iconNetwork = currentProfile?.subscriberType ?: "",
                    imageName = currentProfile?.avatar,
                )
                Space(13)
                // Example for the gap below: a 21-character name gets a gap of 4, a 20-character
                // name gets 8, and a null name counts as length 0.
                Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center) {
                    AppText(
                        text = finalProfileName ?: "",
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.fillMaxWidth(0.7f),
                        color = AppColors.LabelText,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                    )
                    // Long names get a tighter gap before the number
                    Space(if ((finalProfileName?.length ?: 0) > 20) 4 else 8)
                    AppText(
                        text = AppUtils.formatNumberByCarrier(profile.msisdn, profile.network),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
                // The weighted spacer takes all the leftover width, which pushes the lock and
                // arrow to the end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // isLocked is a string: only the exact value "1" shows the lock icon, and any
                // other value or null hides it.
                if (currentProfile?.isLocked == "1") {
                    Image(
                        painter = painterResource(R.drawable.lock_icon),
                        contentDescription = "lock",
                        modifier = Modifier.size(20.sdp),
                    )
                    Space(20)
                }
                Image(
                    painter = painterResource(R.drawable.right_arrow),
                    contentDescription = "next",
                    modifier = if (isRtl) yp.c_2.F(Modifier.size(13.sdp)) else Modifier.size(13.sdp),
                    colorFilter = ColorFilter.tint(AppColors.ArrowTint),
                )
                Space(20)
            }

            // Drawn after the Row inside the same Box, so the pin badge sits on top of the row at
            // its top end corner.
            if (profile.pinState == PinState.Pined) {
                Image(
                    painter = painterResource(R.drawable.profile_item_pin),
                    contentDescription = "profile_item_pin",
                    modifier = if (isRtl) {
                        yp.c_2.F(Modifier.align(Alignment.TopEnd).size(20.sdp))
                    } else {
                        Modifier.align(Alignment.TopEnd).size(20.sdp)
                    },
                )
            }
        }
    }

    /**
     * Section heading with a title and a line that states how many numbers are linked.
     */
    @Composable
    fun DrawLinkedProfiles(translations: LocalizedLabels, linkedCount: Int) {
        Column(modifier = Modifier.padding(horizontal = 17.sdp)) {
            Space(22)
            Column {
                AppText(
                    text = translations.getLabel("MANAGE_ACCOUNT_SCREEN_lbl_your_linked_profiles"),
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = 18.ssp),
                )
                Space(10)
                // Every underscore in the label is replaced by the count. Example: a label "_
                // numbers" with linkedCount 3 reads "3 numbers".
                AppText(
                    text = translations.getLabel("MANAGE_ACCOUNT_SCREEN_lbl_basides_primary_number").replace("_", linkedCount.toString()),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start,
                    fontSize = 15.ssp,
                )
            }
        }
    }

    /**
     * Header between the pinned and the other numbers, placed as the PLACE item in the list.
     */
    @Composable
    fun DrawOthersSection(translations: LocalizedLabels) {
        Column(modifier = Modifier.padding(top = 15.sdp, bottom = 5.sdp)) {
            AppText(
                text = translations.getLabel("MANAGE_ACCOUNT_SCREEN_lbl_others"),
                style = MaterialTheme.typography.headlineSmall,
                color = AppColors.LabelText,
            )
        }
    }

    /**
     * Card for the logged-in profile, read directly from viewModel.loggedInProfile. If that is
     * null, every text is empty, the avatar gets empty network values and the banner falls through
     * to the default branch.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun DrawProfileCard(
        viewModel: ProfileViewModel,
        isRtl: Boolean,
        translations: LocalizedLabels
    ) {
        Box(modifier = Modifier.padding(start = 17.sdp, top = 10.sdp, end = 17.sdp)) {
            // clip comes before padding and clickable, so the rounded corners apply to the full
            // box and the click area is the padded inner part.
            Box(
                modifier = Modifier
                    .width(284.sdp)
                    .height(133.sdp)
                    .clip(RoundedCornerShape(10.sdp))
                    .padding(top = 5.sdp, end = 2.sdp)
                    .align(Alignment.TopCenter)
                    .semantics { testTagsAsResourceId = true }
                    .clickable { viewModel.onLoggedInProfileClick() }
            ) {
                val currentProfile = viewModel.loggedInProfile
                // Without its own banner the profile gets the bundled one for its network
                val banner = currentProfile?.bannerLink ?: run {
                    val network = currentProfile?.network
                    val connectionType = currentProfile?.subscriberType
                    val appConfig = viewModel.session.config
                    // Both sides of each comparison are lowercased with Locale.ROOT, so the match
                    // ignores case and does not depend on the device locale.
                    val current = network?.lowercase(Locale.ROOT)
                    // Trace: network equal to the second name with subscriber type equal to the
                    // fiber name gives the fiber banner. That network with any other type, or a
                    // network equal to the third name, gives the second name's banner. An unknown
                    // or null network gives the first name's banner.
                    when {
                        // Each branch yields a drawable resource id converted to a string, which
                        // goes to the same painter that takes banner links.
                        current == "Bridavex".lowercase(Locale.ROOT) -> R.drawable.bridavex_default_banner.toString()
                        current == "PTCL".lowercase(Locale.ROOT) -> {
                            if (connectionType?.lowercase(Locale.ROOT) == "FlashFiber".lowercase(Locale.ROOT)) R.drawable.flash_fiber_default_banner.toString()
                            else R.drawable.ptcl_default_banner.toString()
                        }
                        current == "Charji".lowercase(Locale.ROOT) -> R.drawable.ptcl_default_banner.toString()
                        else -> R.drawable.bridavex_default_banner.toString()
                    }
                }

                val bannerProfile = viewModel.loggedInProfile
                // The painter gets the banner value and a second value from defaultBannerFor,
                // built from the same profile's network and subscriber type.
                Image(
                    painter = rememberUrlPainter(banner, defaultBannerFor(bannerProfile?.network, bannerProfile?.subscriberType)),
                    contentDescription = "Background",
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.sdp)),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Space(16)
                    val avatarProfile = viewModel.loggedInProfile
                    UiUtils.NetworkAvatarItem(
                        avatarSize = 50.sdp,
                        networkIconSize = 19.sdp,
                        networkName = avatarProfile?.network ?: "",
                        iconNetwork = avatarProfile?.subscriberType ?: "",
                        imageName = avatarProfile?.avatar,
                    )
                    Space(13)
                    AppText(
                        text = viewModel.loggedInProfile?.name ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppColors.Surface,
                    )
                    Space(5)
                    val numberProfile = viewModel.loggedInProfile
                    AppText(
                        text = AppUtils.formatNumberByCarrier(numberProfile?.msisdn, numberProfile?.network),
                        style = MaterialTheme.typography.headlineMedium,
                        color = AppColors.Surface,
                    )
                }

                // Overlaid at the card's top end after the centred column, so the logged-in badge
                // and arrow are drawn above the banner and texts.
                Column(
                    modifier = Modifier.align(Alignment.TopEnd).padding(20.sdp),
                    horizontalAlignment = Alignment.End,
                ) {
                    AppText(
                        text = translations.getLabel("COMMON_SCREEN_lbl_logged_in"),
                        style = MaterialTheme.typography.headlineSmall.copy(fontSize = 10.ssp),
                        modifier = Modifier
                            .background(AppColors.BadgeBackground, RoundedCornerShape(11.sdp))
                            .padding(horizontal = 12.sdp, vertical = 5.sdp),
                        color = AppColors.Surface,
                    )
                    SizedSpacer(height = 19)
                    Image(
                        painter = painterResource(R.drawable.right_arrow),
                        contentDescription = "arrow",
                        modifier = if (isRtl) yp.c_2.F(Modifier.size(13.sdp)) else Modifier.size(13.sdp),
                        colorFilter = ColorFilter.tint(AppColors.Surface),
                    )
                }
            }

            // Placed in the outer Box after the card, so it is drawn over the card's top end
            // corner and is not cut by the card's rounded clip.
            Image(
                painter = painterResource(R.drawable.profile_pin),
                contentDescription = "profile_pin",
                modifier = if (isRtl) {
                    yp.c_2.F(Modifier.align(Alignment.TopEnd).size(24.sdp))
                } else {
                    Modifier.align(Alignment.TopEnd).size(24.sdp)
                },
            )
        }
    }
}
