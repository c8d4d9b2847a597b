/*
 * Holds Compose UI pieces and plain helpers: a packages bottom sheet, a package banner section
 * with an offer countdown and a carousel, wallpapers screens with a reveal tutorial overlay, a VAS
 * category row, and map marker wrappers. Around these sit a drag-position packer, a character
 * prefix-tree builder, ARGB alpha rebuilding, a check of this process's memory map for Frida that
 * logs through analytics, and an okhttp protocol parser. Translations come from Koin as a lazy
 * value and are read only when a label is drawn. Several screens write callbacks or reveal state
 * into their view models during composition, so the view model sees the objects from the latest
 * composition.
 */
package app.ui.screens5

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.biometric.BiometricPrompt as AndroidXBiometricPrompt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.language.LocalizedLabels as Translations
import app.logging.LogLevel
import app.ui.banner.BannerCard
import app.ui.banner.BannerCarousel
import app.ui.banner.BannerHeader
import app.ui.banner.CountdownBanner
import app.ui.banner.DashboardItem
import app.ui.banner.NoticeText
import app.ui.banner.PackageBannerItem
import app.ui.banner.SubscribeButtonLabel
import app.ui.banner.bannerItemOrder
import app.ui.banner.subscribeLabel
import app.ui.carousel.CarousalItemListEntity
import app.ui.carousel.CarouselCardContent
import app.ui.carousel.CarouselImage
import app.ui.carousel.openCarousalItem
import app.forms.AppText
import app.ui.components.AppTopBar
import spacing.SizedSpacer
import app.ui.components.VerticalSpacer
import app.ui.components.scaledDp
import app.ui.components.scaledSp
import app.ui.packages.PtclPackageSheetContent
import app.ui.packages.PtclPackagesViewModel
import app.ui.payments.PaymentSheetContent
import app.ui.payments.PaymentsViewModel
import com.svenjacobs.reveal.Reveal
import com.svenjacobs.reveal.rememberRevealCanvasState
import com.svenjacobs.reveal.rememberRevealState
import app.ui.state.IdleState
import app.ui.state.StateHolder
import theme.AppColors
import app.theme.AppTheme
import app.ui.theme.ThemeManager
import app.ui.vas.VasCategoryEntity
import app.ui.vas.VasItem
import app.ui.vas.VasViewModel
import app.ui.vas.vasOfferItems
import app.ui.vas.vasOfferOrder
import app.ui.wallpapers.TutorialScreen
import app.ui.wallpapers.WallpapersBody
import app.ui.wallpapers.WallpapersBottomBar
import app.ui.wallpapers.WallpapersContent
import app.ui.wallpapers.WallpapersHeader
import app.ui.wallpapers.WallpapersTopBar
import app.ui.wallpapers.WallpapersViewModel
import app.analytics4.AnalyticsTracker
import app.utils.CharTree
import app.utils.CharTreeNode
import app.utils.DateUtils
import app.utils.TextSource
import app.utils.isFlagEnabled
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.CodelessManager
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.compose.MarkerState
import com.telmetec.R
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.NoSuchElementException
import kotlinx.coroutines.launch
import okhttp3.Protocol
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * Packs the drag position into one Long, x's raw float bits in the high 32 bits and y's in the low
 * 32. For example, x = 1.0f (bits 0x3F800000) and y = 2.0f (bits 0x40000000) give
 * 0x3F80000040000000. The shift and mask together let both values be read back exactly.
 */
fun packFloatsOfDragEvent(event: DragAndDropEvent): Long {
    val drag = event.toAndroidDragEvent()
    val primary = drag.x
    val secondary = drag.y
    val b = primary.toRawBits()
    val c = secondary.toRawBits()
    // The mask is needed because toLong sign-extends: a negative y has its sign bit set, and
    // without the mask the upper 32 bits would fill with ones and overwrite x.
    return (b.toLong() shl 32) or (c.toLong() and 0xFFFFFFFFL)
}

/**
 * Nothing is logged when detected is false; otherwise the message and detail are joined with one
 * space and sent at WARNING level.
 */
fun logDetection(message: String, detail: String, detected: Boolean) {
    if (detected) {
        AnalyticsTracker.trackRaw("$message $detail", LogLevel.WARNING)
    }
}

/**
 * Only builds the text naming the value; the caller decides whether to throw or log it.
 */
fun unsavableMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

// Maps a zero-based index to its one-based step value, falling back to 1
fun mapToStepValue(index: Int): Int {
    for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
        if (value - 1 == index) {
            return value
        }
    }
    // Only indexes 0 through 5 match a loop value; for example, index 2 returns 3. Any other
    // index, such as -1 or 6, returns 1, the same result as index 0.
    return 1
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PtclPackagesBottomSheet(viewModel: PtclPackagesViewModel) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The flag decides whether the sheet is in the composition at all, separately from
    // sheetState's own visibility.
    val showSheet = rememberSaveableValue { mutableStateOf(false) }
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    // The callback is reassigned on every recomposition, so the view model always calls the
    // current scope and sheetState. It first sets the flag so ModalBottomSheet is composed, then
    // animates the sheet open in a coroutine.
    viewModel.showBottomSheet = {
        showSheet.value = true
        scope.launch { sheetState.show() }
    }
    if (showSheet.value) {
        // Dismissing clears the flag, which removes the sheet from the composition until the view
        // model calls showBottomSheet again.
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null
        ) {
            // The content gets the same state, flag and scope, so it can hide the sheet and clear
            // the flag itself.
            PtclPackageSheetContent(sheetState, showSheet, scope, viewModel, translations)
        }
    }
}

@Composable
fun CarouselLaunchCard(
    image: CarouselImage,
    title: String,
    subtitle: String,
    getCarousalItemListEntity: CarousalItemListEntity
) {
    // Aligning the column to End puts the Launch text under the card's right edge. Only that text
    // opens the carousel item; the card itself has no click handler.
    Column(horizontalAlignment = Alignment.End) {
        Card(
            modifier = Modifier.size(scaledDp(200), scaledDp(70)),
            colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
            border = solidBorder(0.3.dp, AppColors.CardBorder)
        ) {
            CarouselCardContent(image, title, subtitle)
        }
        VerticalSpacer(7)
        AppText(
            "Launch",
            style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(11)),
            modifier = Modifier.clickable { openCarousalItem(getCarousalItemListEntity) },
            color = AppColors.Link,
            fontWeight = FontWeight.W300
        )
    }
}

@Composable
fun PackageBannerSection(
    item: DashboardItem,
    onBannerClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onSubscribeClick: (DashboardItem) -> Unit,
    hideActions: Boolean
) {
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    // Starts true and becomes false when CountdownBanner's onFinish fires. BannerHeader also reads
    // it, so the header and countdown switch together once the time is up.
    val showCountdown = remember { mutableStateOf(true) }
    BannerHeader(item, showCountdown.value, onClick = { onBannerClick() })
    // The item must be a PackageBannerItem, because this cast throws for any other DashboardItem.
    val banner = item as PackageBannerItem
    val details = banner.details
    // The flags are strings and count as on only when exactly "1". Null details skip every
    // optional part.
    if (details?.showNotice == "1") {
        Spacer(Modifier.height(scaledDp(5)))
        NoticeText(details.noticeText ?: "")
        Spacer(Modifier.height(scaledDp(15)))
    }
    if (details?.showCountdown == "1") {
        // The server's time is used when it parses as a Long, so the countdown does not depend on
        // the device clock; otherwise the device's current time is used.
        val currentMillis = details.serverTime?.toLongOrNull() ?: System.currentTimeMillis()
        val endMillis = DateUtils.toMillis(details.offerEndDate ?: "")
        // The countdown is only shown while the offer window is open
        if (DateUtils.toMillis(details.offerStartDate ?: "") + 1L <= currentMillis && currentMillis <= endMillis) {
            // Because of the +1, the current time must be strictly after the start. For example,
            // start 1000, end 5000 and current 3000 give 2000 ms left, while current 1000 shows
            // nothing.
            val remainingMillis = endMillis - currentMillis
            if (showCountdown.value) {
                Spacer(Modifier.height(scaledDp(1)))
                CountdownBanner(details.countdownText ?: "", remainingMillis, onFinish = { showCountdown.value = false })
                Spacer(Modifier.height(scaledDp(15)))
            }
        }
    } else {
        // The 20-unit gap appears only when the countdown flag is not "1". When the flag is on but
        // the window is closed, no spacer is added.
        Spacer(Modifier.height(scaledDp(20)))
    }
    val bannerCards = ArrayList<BannerCard>()
    // Items are sorted by bannerItemOrder first, and then entries with no id or no image URL are
    // dropped. For example, three entries, one with an empty id, give two cards. A null items list
    // gives an empty carousel.
    banner.items?.sortedWith(bannerItemOrder)?.let { sortedItems ->
        for (entry in sortedItems) {
            if (entry != null && !entry.imageUrl.isNullOrEmpty() && !entry.id.isNullOrEmpty()) {
                bannerCards.add(BannerCard(entry.id, entry.imageUrl, entry.title, entry.description, entry.link))
            }
        }
    }
    BannerCarousel(bannerCards)
    Spacer(Modifier.height(scaledDp(6)))
    Row(
        modifier = Modifier
            .padding(start = scaledDp(10), end = scaledDp(5))
            .clickable { },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            details?.title ?: "",
            style = MaterialTheme.typography.bodySmall.copy(fontSize = scaledSp(11)),
            modifier = Modifier.padding(start = 5.dp).wrapContentWidth(),
            color = AppColors.TitleText
        )
    }
    Spacer(Modifier.height(scaledDp(13)))
    // When hideActions is true, both the learn-more link and the subscribe button are left out,
    // but the trailing spacer is kept.
    if (!hideActions) {
        Row(
            modifier = Modifier.padding(end = scaledDp(10)).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(
                translations.value.get("COMMON_SCREEN_lbl_learn_more"),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .padding(start = 15.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .clickable { onLearnMoreClick() },
                color = AppColors.Accent,
                fontWeight = FontWeight.W300,
                maxLines = 5
            )
            if (details?.showSubscribe != null) {
                // The button appears only when showSubscribe is exactly "1", matched
                // case-sensitively.
                if (details?.showSubscribe.equals("1", ignoreCase = false)) {
                    Button(
                        onClick = { onSubscribeClick(item) },
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {
                                // Gives the button its accessibility description from the
                                // localized subscribe label, separate from its visible content.
                                contentDescription = subscribeLabel(translations.value)
                            }
                            .align(Alignment.CenterVertically)
                            .height(scaledDp(33))
                            .width(scaledDp(120)),
                        shape = RoundedCornerShape(scaledDp(7)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Accent,
                            contentColor = Color.White
                        ),
                        border = solidBorder(1.dp, AppColors.Accent)
                    ) {
                        SubscribeButtonLabel(translations)
                    }
                }
            }
        }
    }
    Spacer(Modifier.height(scaledDp(15)))
}

fun solidBorder(width: Dp, color: Color): BorderStroke {
    // Wraps the color in a SolidColor brush, because this BorderStroke overload takes a brush.
    return BorderStroke(width, SolidColor(color))
}

@Composable
fun WallpapersScreen() {
    val viewModel = koinViewModel<WallpapersViewModel>()
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    // This call runs in the composable body, so it happens on every recomposition of this screen.
    // Each result goes to onWallpapersLoaded.
    viewModel.wallpaperRepository.value.loadWallpapers { viewModel.onWallpapersLoaded(it) }
    Scaffold(
        topBar = { WallpapersTopBar(viewModel, translations) },
        bottomBar = { WallpapersBottomBar(viewModel) },
        containerColor = AppColors.Background
    ) { padding ->
        WallpapersContent(viewModel, padding)
    }
}

@Composable
fun WallpapersDashboard() {
    val viewModel = koinViewModel<WallpapersViewModel>()
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val showcaseController = rememberRevealState()
    // The freshly remembered reveal state is written into the view model on each composition,
    // before the tutorial or the header can use it.
    viewModel.showcaseController = showcaseController
    if (isFlagEnabled(translations.value.get("DASHBOARD_SCREEN_show_tutorials"))) {
        // Keyed on a constant, so startTutorial runs once each time this composable enters the
        // composition, and only when the tutorial flag translation is enabled.
        LaunchedEffect(TutorialScreen.Wallpapers) {
            viewModel.startTutorial()
        }
    }
    // A canvas state held by the view model takes priority; otherwise a new one is remembered
    // here.
    val showcaseState = viewModel.showcaseState ?: rememberRevealCanvasState()
    var controller = viewModel.showcaseController
    // Falls back to the locally remembered controller when the view model returns none, so Reveal
    // always gets a non-null state.
    if (controller == null) {
        viewModel.showcaseController = showcaseController
        controller = showcaseController
    }
    Reveal(
        revealCanvasState = showcaseState,
        revealState = controller,
        overlayContent = { WallpapersHeader(showcaseController, scope, viewModel, listState, translations) },
        content = { WallpapersBody(viewModel, translations, listState) }
    )
}

@Composable
fun MapMarker(
    state: MarkerState,
    contentDescription: String = "",
    alpha: Float = 1.0f,
    anchor: Offset = Offset(0.5f, 1.0f),
    infoWindowAnchor: Offset = Offset(0.5f, 0.0f),
    visible: Boolean = true,
    onClick: (Marker) -> Boolean = { false },
    onInfoWindowClick: (Marker) -> Unit = {},
    onInfoWindowClose: (Marker) -> Unit = {},
    onInfoWindowLongClick: (Marker) -> Unit = {}
) {
    // Passes null for icon, snippet and title and no info content, so MapMarkerImpl always takes
    // the plain Marker branch. The default anchor (0.5, 1.0) puts the bottom centre of the marker
    // at its position. The default info-window anchor (0.5, 0.0) puts the window at the marker's
    // top centre.
    MapMarkerImpl(
        state,
        contentDescription,
        alpha,
        anchor,
        null,
        infoWindowAnchor,
        null,
        null,
        visible,
        onClick,
        onInfoWindowClick,
        onInfoWindowClose,
        onInfoWindowLongClick
    )
}

@Composable
private fun MapMarkerImpl(
    state: MarkerState,
    contentDescription: String? = "",
    alpha: Float,
    anchor: Offset,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Offset,
    snippet: String?,
    title: String?,
    visible: Boolean,
    onClick: (Marker) -> Boolean,
    onInfoWindowClick: (Marker) -> Unit,
    onInfoWindowClose: (Marker) -> Unit,
    onInfoWindowLongClick: (Marker) -> Unit,
    infoContent: (@Composable (Marker) -> Unit)? = null
) {
    // maps-compose's own Marker / MarkerInfoWindowContent: outside a map composition the applier
    // is not a MapApplier and the node factory throws, as it does when addMarker returns null.
    if (infoContent == null) {
        // With no custom content, this draws a standard marker whose default info window shows the
        // title and snippet.
        com.google.maps.android.compose.Marker(
            state = state, contentDescription = contentDescription, alpha = alpha, anchor = anchor, icon = icon,
            infoWindowAnchor = infoWindowAnchor, snippet = snippet, title = title, visible = visible, onClick = onClick,
            onInfoWindowClick = onInfoWindowClick, onInfoWindowClose = onInfoWindowClose,
            onInfoWindowLongClick = onInfoWindowLongClick
        )
    } else {
        // With custom content, the composable lambda draws the info window. contentDescription is
        // not passed on this branch.
        com.google.maps.android.compose.MarkerInfoWindowContent(
            state = state, alpha = alpha, anchor = anchor, icon = icon, infoWindowAnchor = infoWindowAnchor,
            snippet = snippet, title = title, visible = visible, onClick = onClick,
            onInfoWindowClick = onInfoWindowClick, onInfoWindowClose = onInfoWindowClose,
            onInfoWindowLongClick = onInfoWindowLongClick, content = infoContent
        )
    }
}

@Composable
fun MapMarkerInfoWindow(
    state: MarkerState,
    alpha: Float = 1.0f,
    anchor: Offset = Offset(0.5f, 1.0f),
    icon: BitmapDescriptor?,
    infoWindowAnchor: Offset = Offset(0.5f, 0.0f),
    snippet: String?,
    title: String?,
    visible: Boolean = true,
    onClick: (Marker) -> Boolean,
    onInfoWindowClick: (Marker) -> Unit = {},
    onInfoWindowClose: (Marker) -> Unit,
    onInfoWindowLongClick: (Marker) -> Unit = {},
    content: (@Composable (Marker) -> Unit)?
) {
    // contentDescription is not forwarded, so MapMarkerImpl uses its default. When content is
    // null, this behaves like a marker with an icon, title and snippet.
    MapMarkerImpl(
        state = state,
        alpha = alpha,
        anchor = anchor,
        icon = icon,
        infoWindowAnchor = infoWindowAnchor,
        snippet = snippet,
        title = title,
        visible = visible,
        onClick = onClick,
        onInfoWindowClick = onInfoWindowClick,
        onInfoWindowClose = onInfoWindowClose,
        onInfoWindowLongClick = onInfoWindowLongClick,
        infoContent = content
    )
}

@Composable
fun PtclPackagesTopBar(viewModel: PtclPackagesViewModel) {
    // The title is read from the translation at composition time. The three lambdas forward back
    // presses, search text changes and help taps to the view model.
    val title = KoinJavaComponent.inject<Translations>(Translations::class.java).value
        .get("PTCL_PACKAGES_SCREEN_lbl_ptcl_packages")
    AppTopBar(
        title,
        { viewModel.onBackClick() },
        { viewModel.onSearchQueryChange(it) },
        { viewModel.onHelpClick() }
    )
}

@Composable
fun VasCategorySection(vasViewModel: VasViewModel, vasItem: VasItem, translations: Translations) {
    // Finds the first category whose categoryId matches the item and sorts its offers with
    // vasOfferOrder. The result is null when the flow holds no list, no category matches, or the
    // category has no offers. collectAsState recomposes this section each time the flow emits.
    val offers = vasViewModel.vasCategories.collectAsState().value
        ?.firstOrNull { (it as VasCategoryEntity?)?.categoryId == vasItem.categoryId }
        ?.let { category -> (category as VasCategoryEntity).offers?.sortedWith(vasOfferOrder) }
    // This is true only for the Bridavex theme, and it is recomputed whenever the theme flow
    // emits; the offer items use it to choose their styling.
    val isBridavexTheme = ThemeManager.currentTheme.collectAsState().value == AppTheme.BridavexTheme
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.Background, RectangleShape)) {
        VerticalSpacer(20)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                vasItem.title ?: "",
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(18))
            )
            AppText(
                translations.get("VAS_BRIDAVEX_SCREEN_lbl_View_More"),
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = scaledSp(11)),
                modifier = Modifier.clickable { vasViewModel.onViewMoreClick(vasItem, offers) },
                color = AppColors.Link
            )
        }
        VerticalSpacer(13)
        LazyRow(contentPadding = PaddingValues(horizontal = scaledDp(17))) {
            vasOfferItems(offers, vasViewModel, isBridavexTheme)
        }
        VerticalSpacer(20)
    }
}

fun <T> buildCharTree(
    from: List<T>,
    length: (T) -> Int,
    charAt: (T, Int) -> Char
): CharTree {
    // maxByOrNull returns null only for an empty list, so an empty input fails here with
    // NoSuchElementException.
    val maxLength = from.maxByOrNull(length)?.let(length)
        ?: throw NoSuchElementException("Unable to build char tree from an empty list")
    // Each entry must supply at least its first character to be placed under the root, so
    // zero-length entries are rejected before building.
    if (from.any { length(it) == 0 }) {
        throw IllegalArgumentException("There should be no empty entries")
    }
    val children = ArrayList<CharTreeNode<T>>()
    buildCharTreeLevel(children, from, 0, length, charAt)
    children.trimToSize()
    val root = CharTreeNode('\u0000', emptyList<T>(), children)
    return CharTree(root)
}

fun <T> buildCharTreeLevel(
    resultList: ArrayList<CharTreeNode<T>>,
    from: List<T>,
    index: Int,
    length: (T) -> Int,
    charAt: (T, Int) -> Char
) {
    // Group the entries by their character at the current depth, keeping insertion order
    val groups = LinkedHashMap<Char, MutableList<T>>()
    // charAt is called at index for every item. This is valid because each call only receives
    // items longer than index: the top call excludes empty entries, and each recursive call gets
    // only the filtered longer list.
    for (item in from) {
        groups.getOrPut(charAt(item, index)) { ArrayList() }.add(item)
    }
    for ((ch, group) in groups) {
        val nextIndex = index + 1
        val children = ArrayList<CharTreeNode<T>>()
        val longer = ArrayList<T>()
        for (item in group) {
            // Items that continue past this character move down a level. Items whose length equals
            // nextIndex end at this node.
            if (length(item) > nextIndex) {
                longer.add(item)
            }
        }
        // An empty longer list adds nothing and ends the recursion, so the tree's depth equals the
        // longest entry's length.
        buildCharTreeLevel(children, longer, nextIndex, length, charAt)
        children.trimToSize()
        val ending = ArrayList<T>()
        for (item in group) {
            if (length(item) == nextIndex) {
                ending.add(item)
            }
        }
        // Duplicate entries both land in the same node's ending list, in input order.
        resultList.add(CharTreeNode(ch, ending, children))
    }
}

fun String.toTextSource(): TextSource {
    // Wraps the receiver string unchanged.
    return TextSource(this)
}

fun resetToIdle(holder: StateHolder) {
    // Writing IdleState to the holder's state value notifies any observers of that state.
    holder.state.value = IdleState
}

// Rebuilds the ARGB color with the given alpha, keeping its red, green and blue channels
fun colorWithAlpha(color: Int, alpha: Float): Int {
    val red = colorChannel(color, 16) / 255.0f
    val green = colorChannel(color, 8) / 255.0f
    // Blue comes from bits 0 to 7 and goes into the low byte. Alpha is truncated after scaling:
    // 1.0 gives 255, and 0.5 gives 127 (0x7F) in the top byte.
    return (colorChannel(color, 0) / 255.0f * 255.0f).toInt() or
        (((alpha * 255.0f).toInt() shl 24) or ((red * 255.0f).toInt() shl 16) or ((green * 255.0f).toInt() shl 8))
}

fun colorChannel(color: Int, shift: Int): Int {
    // Shift 16 selects red, 8 green, 0 blue and 24 alpha, and the mask keeps only those 8 bits.
    // For example, 0xFF336699 with shift 8 gives 0x66.
    return (color shr shift) and 0xff
}

@Suppress("SpellCheckingInspection")
fun isFridaDetected(): Boolean {
    val detected = try {
        val processId = Process.myPid()
        // Reads this process's own memory map from /proc. If the file cannot be read, the result
        // counts as not detected.
        val mapsFile = File("/proc/$processId/maps").takeIf { it.canRead() }
        // The check is a case-insensitive substring search over the whole map text.
        mapsFile != null && mapsFile.readText().contains("frida", ignoreCase = true)
    } catch (error: Throwable) {
        // Any failure, including errors thrown while reading, is reported as not detected.
        false
    }
    // The warning is logged only when detection succeeded, and the result is returned either way.
    logDetection("Frida detected", "Frida hooking framework appears to be running", detected)
    return detected
}

@Throws(IOException::class)
fun parseProtocol(protocol: String): Protocol {
    // Matching is exact and case-sensitive, so "HTTP/1.1" or any other string outside these six
    // throws IOException.
    return when (protocol) {
        "http/1.0" -> Protocol.HTTP_1_0
        "http/1.1" -> Protocol.HTTP_1_1
        "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
        "h2" -> Protocol.HTTP_2
        "spdy/3.1" -> Protocol.SPDY_3
        "quic" -> Protocol.QUIC
        else -> throw IOException("Unexpected protocol: $protocol")
    }
}
