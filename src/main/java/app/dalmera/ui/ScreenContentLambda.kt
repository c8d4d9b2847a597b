/*
 * Draws one of many small Compose UI pieces, picked by an integer kind, from two untyped captured
 * values, and fits wherever a Compose content lambda with one receiver is expected. invoke hands
 * the caller's composer to a composable lambda that calls Content. Content switches on kind, casts
 * capturedA and capturedB to the types that branch needs, and either draws the piece inline or
 * passes it to a private render helper or another lambda class. The receiver supplied at call time
 * carries scaffold PaddingValues, or a ColumnScope, for the branches that use it. Nothing checks a
 * kind against its captured values at construction, so a wrong pairing only fails, with
 * ClassCastException, when that branch composes.
 */
package app.dalmera.ui

import app.profile.flow.AddNewNumberViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import analyticsevents.EventType
import avatar.ProfileAvatar
import app.request.BaseDetailItem as OfferBundle
import bundleui.OfferDetailsContent
import app.sync.CheckoutViewModel
import chips.ActionChip
import com.telmetec.R
import commonui.BulletPointText
import commonui.PaymentMethodsList
import components.AppText
import components.AppTextField
import components.CustomButton
import components.InputPatterns
import config.AppConfig
import customize.CustomizeDashboardContent
import app.customize.CustomizeDashboardData
import dashboard.CustomizeDashboardViewModel
import app.offer.OfferState as DealsState
import loyaltypoints.GetDealsResponse as DealsResponse
import offers.promotion.serializer.ItemDetails
import dimens.scaledDp
import dimens.scaledSp
import exclusiveoffers.CyleBexItem
import exclusiveoffers.ExclusiveOffersContent
import family.MemberAction
import app.model.orders.ManageFavouriteListItemResponse
import fnf.FnfRequest
import app.analytics4.AnalyticsTracker
import helpers.TextFormatter
import images.ImageUrls
import coil3.compose.AsyncImage
import images.rememberUrlPainter
import items.Item
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import app.helpsupport.videodetail.ListDetailItemResponse
import localization.LanguagePreferences
import app.language.LocalizedLabels
import menuplaceholders.EmptyMenuTile
import menuui.DashboardMenuTile
import ixsavex.response.OfferInnerResponseItem
import offers.ExclusiveOffersViewModel
import app.offers2.OffersViewModel
import app.profile3.ProfileViewModel
import profiledetails.ProfileDetailsViewModel
import promotions.PromotionItemResponse
import rewards.RewardsUiState
import app.model.RewardsViewModel
import rewardsui.DealCard
import rewardsui.RewardsContent
import screens.CustomizeDashboardList
import screens.ServicesContent
import app.reorder2.ItemType
import services.ServicesViewModel
import showcase.ScreenName
import com.svenjacobs.reveal.rememberRevealState
import com.svenjacobs.reveal.revealable
import spacing.AppSpacer
import spacing.Gap
import spacing.ScaledSpacer
import spacing.WeightSpacer
import storelocator.StoreLocation
import app.tax.DalmeRaViewModel
import theme.AppColors
import theme.AppTheme
import theme.ThemeManager
import ufoneoffers.BridavexOffersContent
import app.home.IxrorixAccountViewModel
import ixrorix.IxrorixHomeViewModel
import usage.UsageSummaryViewModel
import usagefilter.UsageFilterButton
import usageui.UsageChart
import usageui.UsageTabs
import util.formatPhoneNumber
import app.subscription.VasListingViewModel
import wallet.SavedWalletViewModel

/**
 * kind is fixed for the life of an instance, so each instance always draws the same piece.
 * capturedA and capturedB are untyped slots whose real types depend entirely on kind.
 */
class ScreenContentLambda(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Builds kind 14, the family-member button label. The arguments are swapped on the way
     * through, so actionState lands in capturedA and labels in capturedB, which is the order
     * renderRemoveButtonLabel reads them in.
     */
    constructor(labels: Lazy<LocalizedLabels>, actionState: MutableState<MemberAction>) :
        this(14, actionState, labels)

    // Composable body, run with the composer handed to invoke
    private val content: @Composable (Any?) -> Unit = { receiver -> Content(receiver) }

    /**
     * The one-argument composable lambda is called through its three-argument form with the
     * composer and change flags given here. That way Content composes inside the caller's
     * composition and not in a separate one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        (content as Function3<Any?, Composer, Int, Unit>).invoke(receiver, composer, changed)
    }

    /**
     * Because the captured values are often state holders or flows read during composition, a
     * change in them recomposes just the piece this kind draws.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(receiver: Any?) {
        // Kinds 0–28 each have a body. Any other value, including negatives, falls to the `else`
        // image. For most kinds `receiver` is ignored, and only the branches that cast it to
        // `PaddingValues`, or kind 10 to the `ColumnScope` its weighted spacer needs, require one.
        when (kind) {
            // Kind 0 (the tax certificate's e-mail field) is moved whole into DalmeRaScreenParts.kt.
            0 -> DalmeRaEmailField(capturedA, capturedB).invoke(receiver, currentComposer, 0)
            // Kind 1 is the notification badge. capturedB is a Ref.ObjectRef whose element is read
            // at composition and shown as text, or as an empty string when it is null. Clicking
            // anywhere in the box calls onNotificationsClick on the home view model.
            1 -> {
                val viewModel = capturedA as IxrorixHomeViewModel
                val countRef = capturedB as Ref.ObjectRef<*>
                BadgedBox(
                    badge = { Badge() },
                    modifier = Modifier.clickable { viewModel.onNotificationsClick() },
                    content = { Text(text = countRef.element?.toString() ?: "") }
                )
            }
            // Kind 2 passes both captured values unchanged to OfferDetailsHeader, which does its
            // own casting.
            2 -> OfferDetailsHeader(capturedA, capturedB).Content()
            // Kind 3 needs a PromotionItemResponse in capturedA and a no-argument callback in
            // capturedB. It ignores the receiver.
            3 -> app.feature.help.LearnMoreContent(capturedA as PromotionItemResponse, capturedB as () -> Unit)
            // Kind 4 takes the scaffold padding from the receiver, an optional OfferBundle from
            // capturedA and lazy labels from capturedB. The labels are resolved here through
            // Lazy.value.
            4 -> app.feature.help.SuccessContent(receiver as PaddingValues, capturedA as OfferBundle?, (capturedB as Lazy<LocalizedLabels>).value)
            // Kind 5 takes only the top inset from the scaffold padding. The sides use a fixed 17
            // scaled dp, and the bottom inset is not applied.
            5 -> {
                val padding = receiver as PaddingValues
                ServicesContent(
                    Modifier.padding(
                        start = scaledDp(17),
                        top = padding.calculateTopPadding(),
                        end = scaledDp(17)
                    ),
                    capturedA as ServicesViewModel,
                    (capturedB as Lazy<LocalizedLabels>).value
                )
            }
            // Kind 6 holds two view models at once, and the current theme decides which one is
            // used.
            6 -> {
                val viewModel = capturedA as OffersViewModel
                val exclusiveViewModel = capturedB as ExclusiveOffersViewModel
                val padding = receiver as PaddingValues
                Column(Modifier.padding(top = padding.calculateTopPadding())) {
                    // The theme is collected as state, so changing to or from BridavexTheme
                    // recomposes this column and swaps the offers content in place.
                    if (ThemeManager.currentTheme.collectAsState().value == AppTheme.BridavexTheme) {
                        BridavexOffersContent(viewModel)
                    } else {
                        ExclusiveOffersContent(exclusiveViewModel)
                    }
                }
            }
            // Kind 7 is the profile header row. capturedB being null or non-null only affects the
            // trailing icon.
            7 -> {
                val viewModel = capturedA as ProfileViewModel
                val request = capturedB as FnfRequest?
                Row(
                    Modifier.fillMaxSize().padding(horizontal = scaledDp(14)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val avatarSize = scaledDp(38)
                    val textSize = scaledDp(13)
                    // userProfile may itself be null. In that case, and while its value is null,
                    // every field below falls back to an empty string.
                    val profileFlow = viewModel.userProfile
                    // Avatar and initials text use scaled sizes of 38 and 13, so they grow with
                    // the app's dimension scaling.
                    ProfileAvatar(
                        size = avatarSize,
                        textSize = textSize,
                        imageUrl = profileFlow?.collectAsState()?.value?.imageUrl ?: "",
                        firstName = profileFlow?.collectAsState()?.value?.firstName ?: "",
                        lastName = profileFlow?.collectAsState()?.value?.lastName ?: ""
                    )
                    // A 10-unit spacer separates the avatar from the block holding the texts and
                    // icon.
                    AppSpacer(width = 10)
                    Row(
                        Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            AppText(
                                profileFlow?.collectAsState()?.value?.title ?: "",
                                MaterialTheme.typography.bodySmall
                            )
                            AppText(
                                profileFlow?.collectAsState()?.value?.msisdn ?: "",
                                MaterialTheme.typography.headlineSmall
                            )
                        }
                        // A non-null request shows the arrow, and a null one shows the clock icon.
                        // yp.c_2.F (the app's mirror-for-RTL modifier) flips the icon for right-to-left layouts.
                        Icon(
                            painter = painterResource(
                                if (request != null) R.drawable.right_arrow else R.drawable.subscribe_clock
                            ),
                            contentDescription = null,
                            modifier = yp.c_2.F(Modifier.size(scaledDp(14)))
                        )
                    }
                }
            }
            // Kind 8 is a favourite-number card. The item is nullable, and every field read from
            // it falls back to an empty string, or to null for the logo lookup.
            8 -> {
                val item = capturedA as ManageFavouriteListItemResponse?
                val onMoreClick = capturedB as () -> Unit
                Column(
                    Modifier.fillMaxWidth(1f).fillMaxHeight(1f).padding(horizontal = scaledDp(14)),
                    verticalArrangement = Arrangement.Center
                ) {
                    AppText(item?.title ?: "", MaterialTheme.typography.headlineSmall)
                    Row(
                        Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The nickname and the network are joined by TextFormatter.combine. When
                        // either is missing, an empty string is passed in its place.
                        AppText(
                            TextFormatter.combine(item?.nickName ?: "", item?.network ?: ""),
                            MaterialTheme.typography.bodySmall
                        )
                        IconButton(onClick = { onMoreClick() }, modifier = Modifier.size(scaledDp(20))) {
                            Icon(painter = painterResource(R.drawable.right_arrow), contentDescription = null)
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The logo URL is built from the network and the number. It is drawn into
                        // a 40 by 14 scaled box with ContentScale.Fit, so its aspect ratio is
                        // kept.
                        AsyncImage(
                            model = ImageUrls.operatorLogo(item?.network, item?.number),
                            contentDescription = null,
                            modifier = Modifier.size(scaledDp(40), scaledDp(14)),
                            contentScale = ContentScale.Fit
                        )
                        Gap(5)
                        VerticalDivider(modifier = Modifier.height(15.dp), thickness = 2.dp)
                        Gap(5)
                        // The number goes through formatPhoneNumber only when it is non-null.
                        // Otherwise the text is empty.
                        AppText(
                            item?.number?.let { formatPhoneNumber(it) } ?: "",
                            MaterialTheme.typography.bodySmall,
                            color = AppColors.textPrimary
                        )
                    }
                }
            }
            // Kind 9 draws a fixed-size action chip. Tapping it only sets the shared showOptions
            // flag to true, so whoever owns that state decides what opens.
            9 -> {
                val viewModel = capturedA as AddNewNumberViewModel
                val showOptions = capturedB as MutableState<Boolean>
                ActionChip(
                    scaledDp(110),
                    scaledDp(26),
                    viewModel.actionLabel,
                    onClick = { showOptions.value = true }
                )
                // The 50-unit gap after the chip is part of this piece, so callers get the chip
                // plus trailing space.
                Gap(50)
            }
            // Kind 10 requires a ColumnScope receiver, because renderAddNickName ends with a
            // weighted spacer that only exists inside a Column.
            10 -> (receiver as ColumnScope).renderAddNickName()
            11 -> renderLocationCard()
            12 -> renderRemoveWalletCard()
            13 -> renderUnlinkNumberCard()
            14 -> renderRemoveButtonLabel()
            // Kind 15 is the only helper that takes its captured values as parameters. It needs a
            // CheckoutViewModel, lazy labels and the scaffold padding.
            15 -> renderPersonalDetailsHeader(capturedA as CheckoutViewModel, capturedB as Lazy<LocalizedLabels>, receiver as PaddingValues)
            16 -> renderDashboardList(receiver as PaddingValues)
            17 -> renderNoticePopupSheet()
            18 -> renderRewardsContent(receiver as PaddingValues)
            19 -> renderItemList()
            20 -> renderSectionCard()
            21 -> renderPaymentMethods()
            22 -> renderThumbnailCard()
            23 -> renderUsageSummaryCard()
            // Kind 24 gives its captured values and padding to CustomizeContentLambda, which does
            // its own casting.
            24 -> CustomizeContentLambda(capturedA, capturedB).renderCustomizeContent(receiver as PaddingValues)
            25 -> renderFlowTags()
            26 -> renderDetailCard()
            27 -> renderTitleRow()
            28 -> renderCyleBex()
            else -> {
                // Every kind outside 0 to 28 lands here. It needs a Painter in capturedA and an
                // optional content-description String in capturedB, and draws the image stretched
                // to a 70 scaled dp square.
                Image(
                    painter = capturedA as Painter,
                    contentDescription = capturedB as String?,
                    modifier = Modifier.size(scaledDp(70)),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }

    /**
     * Draws the nickname input. It is an extension on ColumnScope so that the trailing weighted
     * spacer can push later column content down.
     */
    @Composable
    private fun ColumnScope.renderAddNickName() {
        val labels = capturedA as LocalizedLabels
        val viewModel = capturedB as AddNewNumberViewModel
        // The typed text is held locally and starts empty each time this piece enters composition.
        // The view model only learns of it through onNickNameChanged.
        val nickName = remember { mutableStateOf("") }
        // Each keystroke passes through InputPatterns.nickName and the 20-character limit first.
        // Only then are both the local value and the view model updated, so the two stay equal.
        AppTextField(
            modifier = Modifier.semantics {},
            placeholder = labels.getLabel("COMMON_SCREEN_placeholder_add_nick_name"),
            value = nickName.value,
            maxLines = 1,
            borderColor = AppColors.fieldBorder,
            onValueChange = { nickName.value = it; viewModel.onNickNameChanged(it) },
            onFocusChange = {},
            onImeAction = {},
            inputFilter = InputPatterns.nickName,
            maxLength = 20
        )
        // Weight 1 makes the spacer take all remaining height in the parent Column after the
        // field.
        WeightSpacer(Modifier.weight(1f))
    }

    /**
     * Store-location row. capturedA is the tap callback and capturedB the StoreLocation, the
     * reverse of the order most other kinds use.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderLocationCard() {
        val onClick = capturedA as () -> Unit
        val location = capturedB as StoreLocation
        Row(
            Modifier.padding(scaledDp(17)).fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the text column take the width left after the fixed 17 scaled dp arrow
            // button, so long addresses never push the button off-screen.
            Column(Modifier.weight(1f)) {
                Row {
                    AppText(
                        location.name ?: "",
                        MaterialTheme.typography.headlineSmall,
                        textAlign = TextAlign.Start
                    )
                }
                Gap(6)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.location_parent),
                        contentDescription = "location_parent",
                        modifier = Modifier.size(scaledDp(13))
                    )
                    Gap(4)
                    // The address is capped to a single line and ends in an ellipsis. The name
                    // above it has no such limit.
                    AppText(
                        location.address ?: "",
                        MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // Only the arrow button calls onClick. Tapping the rest of the row does nothing.
            IconButton(onClick = { onClick() }, modifier = Modifier.size(scaledDp(17))) {
                Icon(painter = painterResource(R.drawable.right_arrow), contentDescription = null)
            }
        }
    }

    /**
     * Remove-wallet row. It shows the remove title and the confirmation text, with a trailing
     * button.
     */
    @Composable
    private fun renderRemoveWalletCard() {
        val viewModel = capturedA as SavedWalletViewModel
        val labels = capturedB as LocalizedLabels
        Row(
            Modifier.fillMaxSize().padding(horizontal = scaledDp(15)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 5 and 0.7 split the row width about 88% to 12%. For example, 5 / (5 +
            // 0.7) is roughly 0.877 for the texts.
            Column(
                Modifier.weight(5f).fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                AppText(
                    labels.getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_wallet"),
                    MaterialTheme.typography.headlineSmall,
                    color = AppColors.alertText
                )
                AppSpacer(height = 5)
                AppText(
                    labels.getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_delete_confirmation"),
                    MaterialTheme.typography.bodySmall,
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Start
                )
            }
            // A tap calls removeWallet on the view model directly from this row.
            IconButton(
                onClick = { viewModel.removeWallet() },
                modifier = yp.c_2.F(Modifier.weight(0.7f)).size(scaledDp(26)).semantics(mergeDescendants = false) {}
            ) {
                Icon(painter = painterResource(R.drawable.right_arrow), contentDescription = null)
            }
        }
    }

    /**
     * Unlink-number row. It holds one full-width button with a fixed test tag.
     */
    @Composable
    private fun renderUnlinkNumberCard() {
        val viewModel = capturedA as ProfileDetailsViewModel
        val labels = capturedB as LocalizedLabels
        Row(
            Modifier.padding(horizontal = scaledDp(17)).fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The labels object goes to the view model along with the click, so the view model can
            // read localized text for whatever follows.
            CustomButton(
                modifier = Modifier.weight(1f),
                testTag = "PROFILE_DETAILS_SCREEN_btn_unlink_number",
                onClick = { viewModel.onUnlinkNumberClick(labels) }
            ) {
                Text(labels.getLabel("PROFILE_DETAILS_SCREEN_btn_unlink_number"))
            }
        }
    }

    /**
     * Label for kind 14. capturedA only needs to be a State here, so the MutableState passed by
     * the secondary constructor fits.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderRemoveButtonLabel() {
        val actionState = capturedA as State<MemberAction>
        val labels = capturedB as Lazy<LocalizedLabels>
        // MemberAction.Remove shows the remove label. Any other action shows the opted-out label,
        // always in white.
        AppText(
            labels.value.getLabel(
                if (actionState.value == MemberAction.Remove) "U_FAMILY_SCREEN_btn_remove"
                else "U_FAMILY_SCREEN_lbl_opted_out"
            ),
            MaterialTheme.typography.headlineSmall,
            color = Color.White
        )
    }

    /**
     * Customize-dashboard list. The shared LazyListState from capturedB keeps its scroll position
     * across recompositions, and both the top and bottom scaffold insets are applied.
     */
    @Composable
    private fun renderDashboardList(padding: PaddingValues) {
        CustomizeDashboardList(
            Modifier.padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()),
            capturedA as CustomizeDashboardViewModel,
            capturedB as LazyListState
        )
    }

    /**
     * Content of the notice bottom sheet. It logs a screen view and blocks the back gesture while
     * the sheet is visible.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderNoticePopupSheet() {
        val sheetState = capturedA as SheetState
        val labels = capturedB as Lazy<LocalizedLabels>
        // This call runs once when the sheet enters the composition, not on every recomposition.
        LaunchedEffect(Unit) {
            AnalyticsTracker.logEvent("notice_popup", EventType.ScreenView)
        }
        // The empty onBack means back presses are taken and ignored while the sheet is visible.
        // Once it is hidden, the handler turns off and back works as usual.
        BackHandler(enabled = sheetState.isVisible, onBack = {})
        Column(Modifier.padding(horizontal = scaledDp(17))) {
            ScaledSpacer(height = 20)
            Image(
                painter = painterResource(R.drawable.uptcl_login_regular),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally).size(scaledDp(80))
            )
            ScaledSpacer(height = 20)
            AppText(
                labels.value.getLabel("COMMON_SCREEN_lbl_uber"),
                MaterialTheme.typography.headlineMedium,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            ScaledSpacer(height = 10)
            AppText(
                labels.value.getLabel("COMMON_SCREEN_lbl_shortcut"),
                MaterialTheme.typography.bodyMedium,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                lineHeight = scaledSp(17)
            )
            ScaledSpacer(height = 20)
            AppText(
                labels.value.getLabel("COMMON_SCREEN_lbl_log"),
                MaterialTheme.typography.bodyMedium,
                color = AppColors.link,
                textDecoration = TextDecoration.Underline
            )
            ScaledSpacer(height = 10)
            // The label is split on newlines, and each non-empty line becomes a bullet. For
            // example, "a\n\nb" gives two bullets, and a trailing newline adds none.
            labels.value.getLabel("COMMON_SCREEN_lbl_log_points").split("\n").forEach { point ->
                if (point.isNotEmpty()) {
                    BulletPointText(point)
                }
            }
            ScaledSpacer(height = 10)
            AppText(
                labels.value.getLabel("COMMON_SCREEN_lbl_log_call"),
                MaterialTheme.typography.bodyMedium,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                lineHeight = scaledSp(17)
            )
            ScaledSpacer(height = 35)
        }
    }

    /**
     * Rewards screen body. The UI state and the view model come from the two slots, and the top
     * and bottom scaffold insets are applied.
     */
    @Composable
    private fun renderRewardsContent(padding: PaddingValues) {
        RewardsContent(
            Modifier.padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()),
            capturedA as RewardsUiState,
            capturedB as RewardsViewModel
        )
    }

    @Composable
    private fun renderItemList() {
        // The deals list is read from the state. When the list is null, nothing is drawn, and each
        // deal card, the last one included, is followed by a 10-unit gap.
        val state = capturedA as DealsState
        val viewModel = capturedB as RewardsViewModel
        (state as DealsResponse).deals?.forEach { deal ->
            DealCard(deal, { viewModel.onDealClick(it) })
            Gap(10)
        }
    }

    /**
     * Draws one card in the customize-dashboard list. It has a drag handle, an optional action
     * arrow, a divider and a preview image chosen by the section's ItemType.
     */
    @Composable
    private fun renderSectionCard() {
        val viewModel = capturedA as CustomizeDashboardViewModel
        val data = capturedB as CustomizeDashboardData
        val section = data.section
        val type = section.type
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Gap(20)
            Row(
                Modifier.fillMaxWidth(1f).padding(horizontal = scaledDp(17)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val handlePainter = painterResource(R.drawable.custom_drag_handle)
                // Only the RecentScreens section makes its drag handle a reveal target on the
                // Homepage showcase. When the view model has no showcaseState, a new reveal state
                // is remembered here.
                val handleModifier = if (type == ItemType.RecentScreens) {
                    Modifier.size(scaledDp(24)).revealable(
                        ScreenName.Homepage,
                        viewModel.showcaseState ?: rememberRevealState()
                    )
                } else {
                    Modifier.size(scaledDp(24))
                }
                Image(painter = handlePainter, contentDescription = "custom_drag_handle", modifier = handleModifier)
                // The arrow button also appears only for RecentScreens. It calls
                // onSectionActionClick with the whole CustomizeDashboardData.
                if (ItemType.RecentScreens == type) {
                    IconButton(
                        onClick = { viewModel.onSectionActionClick(data) },
                        modifier = Modifier.size(scaledDp(24))
                    ) {
                        Icon(painter = painterResource(R.drawable.right_arrow), contentDescription = null)
                    }
                }
            }
            Gap(5)
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = scaledDp(17)),
                thickness = 1.dp,
                color = AppColors.divider
            )
            Gap(20)
            // The choice depends on the enum's ordinal, so reordering ItemType changes which
            // picture each section gets. Ordinals 0, 1, 5 and 10 show the warning icon. Ordinals
            // above 10 throw NoWhenBranchMatchedException during composition.
            val iconRes = when (type.ordinal) {
                0, 1, 5, 10 -> R.drawable.warning_icon
                // When the language is English, the plain drawable is used. Otherwise the _ur
                // variant is used, and the same rule holds for ordinals 3 to 9.
                2 -> if (LanguagePreferences.isEnglish()) R.drawable.usage_custom else R.drawable.usage_custom_ur
                3 -> if (LanguagePreferences.isEnglish()) R.drawable.resent_custom else R.drawable.resent_custom_ur
                4 -> if (LanguagePreferences.isEnglish()) R.drawable.promotion_custom else R.drawable.promotion_custom_ur
                6 -> if (LanguagePreferences.isEnglish()) R.drawable.flash_deals_custom else R.drawable.flash_deals_custom_ur
                7 -> if (LanguagePreferences.isEnglish()) R.drawable.service_custom else R.drawable.service_custom_ur
                8 -> if (LanguagePreferences.isEnglish()) R.drawable.categories_custom else R.drawable.categories_custom_ur
                9 -> if (LanguagePreferences.isEnglish()) R.drawable.transactions_custom else R.drawable.transactions_custom_ur
                else -> throw NoWhenBranchMatchedException()
            }
            Image(
                painter = painterResource(iconRes),
                contentDescription = section.title,
                modifier = Modifier.padding(horizontal = scaledDp(17)).fillMaxWidth(1f)
            )
            Gap(20)
        }
    }

    /**
     * Payment-methods list for the account screen, with a 20-unit gap placed before it.
     */
    @Composable
    private fun renderPaymentMethods() {
        val items = capturedA as List<*>
        val viewModel = capturedB as IxrorixAccountViewModel
        Gap(20)
        // A selected method goes to onPaymentMethodSelected. The 0f and false arguments are
        // constants here.
        PaymentMethodsList(items, { viewModel.onPaymentMethodSelected(it) }, 0f, false)
    }

    /**
     * Offer thumbnail card. The item must actually be an OfferInnerResponseItem, and the caller's
     * Modifier from capturedB sizes the image.
     */
    @Composable
    private fun renderThumbnailCard() {
        val item = capturedA as Item
        val imageModifier = capturedB as Modifier
        val offer = item as OfferInnerResponseItem
        Column(
            Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScaledSpacer(height = 4)
            // The match on "Thumbnail" ignores case, and an entry whose type is null never
            // matches.
            val thumbnails = offer.iconImages?.filter { it?.type.equals("Thumbnail", ignoreCase = true) }
            // The first match wins. With no icon list or no match, the URL is empty and
            // rememberUrlPainter gets an empty string.
            val thumbnailUrl = thumbnails?.firstOrNull()?.url ?: ""
            Image(
                painter = rememberUrlPainter(thumbnailUrl),
                contentDescription = offer.title ?: "",
                modifier = imageModifier
            )
            ScaledSpacer(height = 10)
            Column(Modifier.fillMaxWidth(1f).padding(start = scaledDp(10), end = scaledDp(14))) {
                // minLines and maxLines are both 2, so every card reserves exactly two lines for
                // the title. Titles of different lengths then keep the cards the same height.
                AppText(
                    offer.title ?: "",
                    MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(10)),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Start,
                    lineHeight = scaledSp(12),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    minLines = 2
                )
                Gap(5)
                // This text is forced left-to-right even in a right-to-left locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    AppText(offer.title ?: "", MaterialTheme.typography.bodySmall)
                }
            }
            ScaledSpacer(height = 8)
        }
    }

    /**
     * Usage summary card. It has period tabs, a heading, a chart and a filter button.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderUsageSummaryCard() {
        val viewModel = capturedA as UsageSummaryViewModel
        val labels = capturedB as Lazy<LocalizedLabels>
        Column(Modifier.fillMaxWidth(1f).padding(scaledDp(14))) {
            // Both flows are collected here, so a new item list or period recomposes the tabs. A
            // null period shows an empty selected label.
            val usageItems = viewModel.usageItems.collectAsState().value
            val selectedPeriod = viewModel.selectedPeriod.collectAsState().value
            UsageTabs(
                usageItems,
                { item, position -> viewModel.onUsageTabSelected(item, position) },
                selectedPeriod?.label ?: ""
            )
            ScaledSpacer(height = 15)
            // The balance label is always looked up, even when the operator branch below uses the
            // bill-summary label.
            val balanceLabel = labels.value.getLabel("USAGE_SUMMARY_SCREEN_lbl_balance_consumption")
            // The heading compares the configured operator name against one fixed value. On a
            // match it shows the bill-summary label, and otherwise the balance-consumption label.
            AppText(
                if (AppConfig.operatorName() == "ptcl") labels.value.getLabel("USAGE_SUMMARY_SCREEN_lbl_bill_summary")
                else balanceLabel,
                MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(14))
            )
            ScaledSpacer(height = 15)
            UsageChart()
            ScaledSpacer(height = 15)
            // The filter button is 38 scaled dp tall, with 4 of vertical padding and a 1-unit
            // rounded border of radius 10.
            UsageFilterButton(
                Modifier.fillMaxWidth(1f)
                    .padding(vertical = scaledDp(4))
                    .height(scaledDp(38))
                    .border(scaledDp(1), AppColors.fieldBorder, RoundedCornerShape(scaledDp(10)))
            )
        }
    }

    /**
     * Grid tiles for the customize-dashboard menu. capturedB is a State, so a change in tile size
     * recomposes every tile.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderFlowTags() {
        val viewModel = capturedA as CustomizeDashboardViewModel
        val tileSize = capturedB as State<Dp>
        val items = viewModel.selectedItems
        // When nothing is selected, no tiles are drawn at all, not even empty placeholders.
        if (items.isNotEmpty()) {
            // Slots are filled in order. The first fixedCount items are fixed, later items are
            // removable, and slots beyond the item count are empty. For example, with 3 items,
            // fixedCount 1 and totalSlots 5: tile 0 is fixed, tiles 1 and 2 are removable, and
            // slots 3 and 4 are empty.
            val slots = viewModel.totalSlots.intValue
            for (index in 0 until slots) {
                if (index < items.size) {
                    // When totalSlots is less than the item count, the items past it are not
                    // shown.
                    if (index < viewModel.fixedCount.intValue) {
                        DashboardMenuTile(items[index], tileSize.value)
                    } else {
                        DashboardMenuTile(
                            items[index],
                            tileSize.value,
                            removable = true,
                            onRemove = { viewModel.removeItem(it) }
                        )
                    }
                } else {
                    // Placeholder for an unfilled slot. It has the same size as a real tile, so
                    // the grid keeps its shape.
                    EmptyMenuTile(tileSize.value)
                }
            }
        }
    }

    /**
     * Help-video detail tile. The whole tile is clickable, and capturedB is a three-argument
     * callback.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderDetailCard() {
        val item = capturedA as ListDetailItemResponse
        val onItemClick = capturedB as (ListDetailItemResponse, String?, String?) -> Unit
        // The tile hands back the item together with its title and icon URL as separate arguments,
        // which may be null.
        Column(
            Modifier.fillMaxSize()
                .clickable { onItemClick(item, item.title, item.iconUrl) }
                .background(AppColors.cardBackground, RectangleShape)
        ) {
            Column(Modifier.padding(start = scaledDp(17), top = scaledDp(13), bottom = scaledDp(18))) {
                Image(
                    painter = rememberUrlPainter(item.iconUrl),
                    contentDescription = null,
                    modifier = Modifier.size(scaledDp(20))
                )
                AppSpacer(height = 13)
                AppText(item.title ?: "", MaterialTheme.typography.headlineSmall, color = AppColors.textPrimary)
            }
        }
    }

    /**
     * A single clickable title line for a listing item.
     */
    @Composable
    private fun renderTitleRow() {
        val item = capturedA as Item?
        val viewModel = capturedB as VasListingViewModel
        // A null item shows an empty title, yet a tap still calls onItemClick with that null item.
        AppText(
            (item as OfferInnerResponseItem?)?.title ?: "",
            MaterialTheme.typography.bodySmall,
            modifier = Modifier.fillMaxWidth(1f)
                .padding(horizontal = scaledDp(17), vertical = scaledDp(8))
                .clickable { viewModel.onItemClick(item) },
            textAlign = TextAlign.Start
        )
    }

    /**
     * Draws one exclusive-offers item. One callback opens the offer and the other opens its
     * details, both passing the same item to the view model.
     */
    @Composable
    private fun renderCyleBex() {
        val item = capturedA as Item
        val viewModel = capturedB as ExclusiveOffersViewModel
        CyleBexItem(
            item,
            { viewModel.onOfferClick(item) },
            { viewModel.onOfferDetailsClick(item) }
        )
    }
}
