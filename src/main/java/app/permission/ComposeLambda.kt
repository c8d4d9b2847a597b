/*
 * Renders one piece of Compose UI per call, choosing it by the branch number each instance carries
 * and feeding it the two values captured at construction. The Compose runtime calls invoke with a
 * Composer and change flags. Most branches cast the captured values and forward them to another
 * composable with constant flags, so the caller's flags are not passed on. The remaining branches
 * build their UI inline. They decide whether to run or skip, keep click callbacks in the
 * composer's slot table, emit row layout nodes by hand, and open and close keyed replace groups so
 * each conditional path keeps its own slots. Branch 27 hands the same three fields to
 * ComposeLambdaLibraryMembers.
 */
package app.permission

import account.AccountViewModel
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import banners.BannerViews
import brand.BrandProfile
import branddata.BrandProfileData
import bundles.BundleViews
import callbacks.ClickCallbacks
import cards.CardViews
import com.telmetec.R
import common.CommonViews
import config.AppConfig
import dashboard.DashboardModel
import dashboard.DashboardState
import dimens.Scaling
import dragdrop.DragModes
import dragmodifier.DragModifiers
import featurecards.FeatureCards
import features.FeatureItem
import featuretiles.FeatureTiles
import help.HelpFlows
import help.HelpScreens
import help.HelpWidgets
import helpmodels.HelpFlow
import helpmodels.HelpOptionModel
import helpmodels.HelpScreenConfig
import helpmodels.HelpSubscription
import home.HomeSection
import home.HomeSectionType
import homeviews.HomeStateViews
import homeviews.HomeViews
import images.ImageViews
import items.ItemsState
import java.util.Locale
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import layout.Arrangements
import layout.RowPolicies
import listing.ListingViews
import localization.Localizer
import material.IconComposables as Icons
import material.Typography
import material.TypographyLocals
import menus.MenuViews
import models.CardModel
import app.checkout.ui.LazyClickAction
import app.compose2.TopBar
import app.forms.TextComposables
import node.NodeUpdaters
import offers.Offer
import offerviews.OfferViews
import partner.PartnerProfile
import partnerdata.PartnerProfileData
import profile.EditProfileModel
import reorder.ReorderGroup
import routing.Navigator
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.LongState
import androidx.compose.runtime.State
import runtime.RuntimeHelpers
import androidx.compose.runtime.MutableIntState
import sections.SectionScreens
import selfhelp.SelfHelpActions
import shapes.RoundedShape
import androidx.compose.material3.SheetState
import sheetviews.SheetViews
import shortcuts.ShortcutItem
import shortcuts.ShortcutsState
import spacing.Spacers
import coil3.compose.AsyncImage
import runtime.compose
import subscriptions.Subscription
import support.SelfHelpModel
import support.TroubleshootModel
import supportcontent.SupportContentLambda
import tabs.TabViews
import text.TextStyles
import texts.AppTexts
import theme.AppColors
import timer.TimerFormat
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import unnamed.NodeHelpers
import unnamed.ScreenActions
import usage.UsageSummaryModel
import usageactions.UsageActions
import web.WebPage
import c1.*

/**
 * One Function2 serves many call sites: switchId picks the branch, first and second hold the
 * values each branch captured, and arg1 and arg2 are the call's own arguments: arg1 is the
 * Composer and arg2 the Int change flags (branch 27, the stdlib's, forwards to
 * ComposeLambdaLibraryMembers.kt). A switchId that matches no branch, including a negative one,
 * falls through to the Menu branch, so adding a branch means taking a free number.
 */
class ComposeLambda(
    val switchId: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // Secondary constructor for callers that pass the captured values first and the branch number
    // last. It reorders them into the primary constructor's switchId, first, second.
    constructor(first: Any?, second: Any?, flags: Int, switchId: Int) : this(switchId, first, second)

    // Every branch casts first, second and arg1 to the types its target expects. An instance built
    // with a switchId that does not match its captured values therefore fails with
    // ClassCastException when it is invoked, not when it is built. The function returns Unit
    // whatever the branch, and each branch's UI reaches the composer as a side effect.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // These three are read on every call, before the branch is chosen, and the inline branches
        // share them. empty is the composer's marker for a slot that holds no remembered value
        // yet, and each remembered callback below is compared against it by identity.
        val centerVertically = Alignments.centerVertically
        val modifier = ModifierCompanion.instance
        val empty = ComposerCompanion.empty
        // Forwarding branches pass a constant from updateChangedFlags instead of arg2, so the
        // target sees the same flags on every call. Inline branches read arg2 themselves to decide
        // whether to run.
        when (switchId) {
            0 -> {
                // The captured section arguments and navigator go straight to SectionScreen. If
                // first or second holds another type, the cast throws here.
                SectionScreens.SectionScreen(
                    first as SectionArgs,
                    second as Navigator,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            1 -> {
                CardViews.Card(
                    first as Modifier,
                    second as CardModel,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // Draws a clickable chip: a location image followed by the text captured in second,
            // inside a row whose children are centered vertically. The shape in first is used for
            // the clip, the border and the background, so changing it changes all three together.
            2 -> {
                val shape = first as RoundedShape
                val lcd = second as String
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The body runs only when shouldExecute allows it, given bit 0 of changed and
                // whether the low two bits differ from 2. Otherwise skipToGroupEnd keeps what this
                // group emitted last time. For example, changed = 2 passes false as the second
                // argument, and changed = 0 or 1 passes true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val sizedModifier = b_2.o(
                        c_2.v(c_2.f(modifier.clip(shape), Scaling.dp(31, composer))),
                        Scaling.dp(10, composer),
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    // The border width is a fixed 1.dp. Unlike the other sizes in this branch, it
                    // does not go through Scaling.
                    val stroke = BorderStroke(1.dp, AppColors.borderColor)
                    val chipModifier = androidx.compose.foundation.a_2.b(
                        sizedModifier.border(stroke.width, stroke.brush, shape),
                        AppColors.chipBackground,
                        shape
                    )
                    val verticalPadding = Scaling.dp(3, composer)
                    val paddedModifier = b_2.l(chipModifier, Scaling.dp(10, composer), verticalPadding)
                    // The click callback is created the first time this slot is empty and reused
                    // on every later recomposition. ClickCallbacks is built only from a constant,
                    // with nothing from first or second, so no change check is needed before
                    // reusing it.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = ClickCallbacks(2)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier =
                        androidx.compose.foundation.d_2.b(paddedModifier, null, onClick as () -> Unit, 7)
                    // Emits a row node whose children are centered vertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    // The key hash and the composition locals are read before the node starts, so
                    // they describe this call site. The modifier is materialized against the same
                    // composer before the node is opened.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
                    val factory = NodeUpdaters.nodeFactory
                    // On first composition (inserting), a new node is made from the factory. On
                    // recomposition, the node already at this position is reused, and only the
                    // values set below are updated on it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, localMap, NodeUpdaters.setLocalMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written when the node is new or when the slot's value
                    // differs from the current hash. An unchanged node is not rewritten on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materialized, NodeUpdaters.setModifier)
                    // This image and the text below are emitted between the node's start and
                    // end(true), so they become children of the vertically centered row.
                    // Coil's AsyncImage: of its 15 parameters the defaults mask 32744 leaves model,
                    // contentDescription, modifier and error (the location icon) passed.
                    val imageModifier = c_2.n(modifier, Scaling.dp(16, composer))
                    val errorPainter = ImageViews.loadPainter(R.drawable.location_white_icon, composer, 0)
                    compose(composer) {
                        AsyncImage("ImageLink", "", imageModifier, error = errorPainter)
                    }
                    Spacers.HorizontalSpace(4, 0, composer, 6, 2)
                    // The style starts from bodyMedium of the current typography local, with the
                    // value from Scaling.sp(12) passed into the copy. A theme change to bodyMedium
                    // therefore carries through to this text.
                    TextComposables.AppText(
                        lcd,
                        TextStyles.copyStyle(
                            (composer.consume(TypographyLocals.localTypography) as Typography).bodyMedium,
                            0L,
                            Scaling.sp(12, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        AppColors.secondaryText,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )
                    // end(true) closes the node opened by startReusableNode. Without it the node
                    // would stay open, and the siblings emitted after this lambda would nest
                    // inside the chip.
                    composer.end(true)
                } else {
                    // The skip path emits nothing new. The chip, its image and its text stay as
                    // they were last composed.
                    composer.skipToGroupEnd()
                }
            }
            // Shows the edit-profile top bar. The title comes from the Localizer held lazily in
            // second and is looked up each time the body runs. The bar's click callback is a
            // ScreenActions built over the model in first.
            3 -> {
                val model = first as EditProfileModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = ((second as Lazy<*>).value as Localizer)
                        .getString("EDIT_PROFILE_SCREEN_lbl_edit_profile")
                    // The callback is rebuilt when composer.changed reports a model that differs
                    // from last time, or when the slot is still empty. Otherwise the stored
                    // callback is reused, so the bar keeps the same callback while the model stays
                    // the same.
                    val modelChanged = composer.changed(model)
                    var onClick = composer.rememberedValue()
                    if (modelChanged || onClick === empty) {
                        onClick = ScreenActions(model, 12)
                        composer.updateRememberedValue(onClick)
                    }
                    TopBar.showTopBar(
                        title,
                        false,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        onClick as () -> Unit,
                        composer,
                        0,
                        126
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards the modifier and shortcuts state unchanged. The same ShortcutsState type
            // also feeds branch 13, which draws each shortcut's handle.
            4 -> {
                CommonViews.ShortcutsSection(
                    first as Modifier,
                    second as ShortcutsState,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // first is cast to a one-argument callback and second to the items state.
            // updateChangedFlags gets 7 here, where most forwarding branches pass 1.
            5 -> {
                ListingViews.Listing(
                    first as Function1<Any?, Unit>,
                    second as ItemsState,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(7)
                )
            }
            // HelpOption takes the model first and the modifier second, the reverse of the
            // modifier-first order in branches 1, 4 and 16.
            6 -> {
                HelpWidgets.HelpOption(
                    first as HelpOptionModel,
                    second as Modifier,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
            }
            // SearchBar takes its flags and composer first and the captured text and callback
            // last. This call keeps that order instead of the first, second, composer, flags order
            // used by the other forwarding branches.
            7 -> {
                HelpScreens.SearchBar(
                    RuntimeHelpers.updateChangedFlags(1),
                    arg1 as Composer,
                    first as String,
                    second as Function1<Any?, Unit>
                )
            }
            // The flow in first and its callback in second go to FlowSection unchanged.
            8 -> {
                HelpFlows.FlowSection(
                    first as HelpFlow,
                    second as Function1<Any?, Unit>,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // Draws a countdown chip: a wheel icon and the remaining time as text, in an
            // accent-colored rounded row. The row is shifted horizontally by ref.element and
            // upward by 19 scaled units. Because remaining is Compose snapshot state read during
            // composition, a change to its value makes the runtime run this again.
            9 -> {
                // ref is a plain Kotlin IntRef, not snapshot state. Changing ref.element alone
                // schedules no recomposition, and the new offset appears only when this body runs
                // for another reason.
                val ref = first as Ref.IntRef
                val remaining = second as LongState
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val offsetY = Scaling.dp(-19, composer)
                    val chipModifier = b_2.l(
                        androidx.compose.foundation.a_2.b(
                            b_2.offset(modifier, Scaling.dp(ref.element, composer), offsetY),
                            AppColors.accent,
                            androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(Scaling.dp(30, composer)))
                        ),
                        Scaling.dp(10, composer),
                        Scaling.dp(6, composer)
                    )
                    val center = Alignments.center
                    // center is applied to the accent chip's modifier before it is materialized
                    // for the row node below.
                    val alignedModifier = androidx.compose.foundation.layout.a_2.a.a(chipModifier, center)
                    // Emits a row node whose children are centered vertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, alignedModifier)
                    val factory = NodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, localMap, NodeUpdaters.setLocalMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materialized, NodeUpdaters.setModifier)
                    val wheelPainter = ImageViews.loadPainter(R.drawable.wheel_ic, composer, 0)
                    val iconModifier = b_2.i(
                        c_2.n(modifier, Scaling.dp(13, composer)),
                        Scaling.dp(-3, composer),
                        0.0f,
                        2
                    )
                    val contentColor = AppColors.contentColor
                    // The icon and the text below share contentColor, so both follow the same
                    // color value.
                    Icons.Icon(wheelPainter, "", iconModifier, contentColor, composer, 3120, 0)
                    TimerFormat.instance
                    TextComposables.AppText(
                        run {
                            // diff is in milliseconds. Each unit is taken from the total and then
                            // reduced modulo the next larger unit. For a non-negative diff, days
                            // has no upper bound, hours stay in 0..23 and minutes in 0..59.
                            val diff = remaining.longValue
                            val secondInMills = 1000L
                            val minuteInMills = 60L * secondInMills
                            val hourInMills = 60L * minuteInMills
                            val dayInMills = 24L * hourInMills
                            // Example: diff = 93,784,000 gives 93,784 whole seconds. That yields
                            // seconds 4, mins 1,563 % 60 = 3, hours 26 % 24 = 2 and days 1.
                            val seconds = (diff / secondInMills) % 60
                            val mins = (diff / minuteInMills) % 60
                            val hours = (diff / hourInMills) % 24
                            val days = (diff / dayInMills)
                            // More than one day, exactly one day and anything less (a negative
                            // diff included) each pick their own format. Continuing the example,
                            // days = 1 yields "1 day: 02hr:  3m". Forty-five minutes yields " 0hr
                            // : 45m". Only days, hours and minutes have specifiers, so seconds
                            // never appears in the text.
                            if (days > 1) {
                                // n days
                                String.format(
                                    Locale.ENGLISH,
                                    "%d days: %2dhr: %2dm",
                                    days,
                                    hours,
                                    mins,
                                    seconds,
                                )
                            } else if (days == 1L) {
                                // 1 day
                                String.format(
                                    Locale.ENGLISH,
                                    "%d day: %02dhr: %2dm",
                                    days,
                                    hours,
                                    mins,
                                    seconds,
                                )
                            } else {
                                // 0 days
                                String.format(
                                    Locale.ENGLISH,
                                    "%2dhr : %2dm",
                                    hours,
                                    mins,
                                    seconds,
                                )
                            }
                        },
                        (composer.consume(TypographyLocals.localTypography) as Typography).labelMedium,
                        null,
                        contentColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        980
                    )
                    // Closes the countdown row node. The icon and the timer text above are its
                    // children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards the help screen config first and the modifier second, with constant flags.
            10 -> {
                HelpScreens.HelpConfigSection(
                    first as HelpScreenConfig,
                    second as Modifier,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
            }
            // The modifier and the captured subscription go to SubscriptionSection. Branch 12
            // handles the nullable form of the same type for the top bar.
            11 -> {
                HelpScreens.SubscriptionSection(
                    first as Modifier,
                    second as HelpSubscription,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // Top bar for a subscription screen. first may be null, and then the title is an empty
            // string. The click callback is a LazyClickAction over the Lazy in second.
            12 -> {
                val subscription = first as HelpSubscription?
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = subscription?.title ?: ""
                    // second is compared with changed before any cast, so a different Lazy
                    // instance rebuilds the callback. This branch never reads the Lazy's value.
                    val lazyChanged = composer.changed(second)
                    var onClick = composer.rememberedValue()
                    if (lazyChanged || onClick === empty) {
                        onClick = LazyClickAction(second as Lazy<*>, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    TopBar.showTopBar(
                        title,
                        false,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        onClick as () -> Unit,
                        composer,
                        0,
                        126
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws the edit icon that serves as a shortcut's handle. Only the modifier depends on
            // the section type; the painter, the label and the Image call are the same on every
            // path.
            13 -> {
                val item = first as ShortcutItem
                val state = second as ShortcutsState
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val editPainter = ImageViews.loadPainter(R.drawable.edit_custom, composer, 0)
                    val handleModifier: Modifier
                    // Only sections of type RecentScreens get a drag handle. Every other type gets
                    // the same sized icon without drag behavior. Each path opens its group with
                    // its own key, and the matching end(false) below closes it.
                    if (item.section.type == HomeSectionType.RecentScreens) {
                        composer.startReplaceGroup(-910675187)
                        val sizedModifier = c_2.n(modifier, Scaling.dp(24, composer))
                        val group = ReorderGroup.Shortcuts
                        // When the state carries no drag controller, one is remembered inside this
                        // branch instead. Each outcome opens its own keyed group. So when
                        // state.dragController switches between null and set across
                        // recompositions, the runtime replaces the group, which drops or freshly
                        // creates the remembered controller.
                        var dragController = state.dragController
                        if (dragController == null) {
                            composer.startReplaceGroup(-910669055)
                            dragController = CommonViews.rememberDragController(composer)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-910671628)
                            composer.end(false)
                        }
                        // The handle is tied to ReorderGroup.Shortcuts and to whichever controller
                        // was chosen above, in DragModes.handle.
                        handleModifier = DragModifiers.dragHandle(
                            sizedModifier,
                            group,
                            dragController,
                            DragModes.handle,
                            null,
                            56
                        )
                        // This closes the group opened on the RecentScreens path.
                        // The one in the other branch closes that path's group, so every path
                        // leaves exactly one group closed.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-910664744)
                        // Same 24-unit sizing call as the drag path, but with no drag behavior
                        // attached.
                        handleModifier = c_2.n(modifier, Scaling.dp(24, composer))
                        composer.end(false)
                    }
                    ImageViews.Image(
                        editPainter,
                        "custom_drag_handle",
                        handleModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // App bar for the usage summary. The title is localized through the lazy Localizer in
            // second. The UsageActions callback is rebuilt only when changed reports a new model
            // in first, or when the slot is empty.
            14 -> {
                val model = first as UsageSummaryModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val title = ((second as Lazy<*>).value as Localizer)
                        .getString("USAGE_SUMMARY_SCREEN_lbl_summary")
                    val modelChanged = composer.changed(model)
                    var onClick = composer.rememberedValue()
                    if (modelChanged || onClick === empty) {
                        onClick = UsageActions(model, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTexts.AppBar(
                        null,
                        title,
                        null,
                        null,
                        null,
                        null,
                        onClick as () -> Unit,
                        false,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        false,
                        composer,
                        0,
                        24576,
                        16253
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // FeatureCard receives second as a three-argument callback, while branch 22's
            // FeatureTile expects a two-argument one. Captured values meant for one branch
            // therefore fail the other's cast.
            15 -> {
                FeatureCards.FeatureCard(
                    first as FeatureItem,
                    second as Function3<Any?, Any?, Any?, Unit>,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1),
                )
            }
            // The modifier and the subscription go to BundleSection unchanged.
            16 -> {
                BundleViews.BundleSection(
                    first as Modifier,
                    second as Subscription,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // Full-width troubleshooting button on the accent color. The label comes from the
            // Localizer in second, and the click callback is a ScreenActions over the model in
            // first. The button's content slot is built from SupportContentLambda over the same
            // Lazy, so the label and that content share one localizer source.
            17 -> {
                val model = first as TroubleshootModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = ((second as Lazy<*>).value as Localizer)
                        .getString("HELP_AND_SUPPORT_GENERAL_SCREEN_btn_start_troubleshooting")
                    val fullWidth = c_2.d(modifier, 1.0f)
                    val endPadding = Scaling.dp(17, composer)
                    val buttonModifier = b_2.o(
                        fullWidth,
                        Scaling.dp(17, composer),
                        0.0f,
                        endPadding,
                        Scaling.dp(20, composer),
                        2
                    )
                    val background = AppColors.accent
                    // Same rebuild-on-change rule as branch 3. A model that composer.changed sees
                    // as new replaces the stored callback; otherwise the remembered one is reused.
                    val modelChanged = composer.changed(model)
                    var onClick = composer.rememberedValue()
                    if (modelChanged || onClick === empty) {
                        onClick = ScreenActions(model, 20)
                        composer.updateRememberedValue(onClick)
                    }
                    TextComposables.ActionButton(
                        buttonModifier,
                        label,
                        onClick as () -> Unit,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        0L,
                        background,
                        0L,
                        0L,
                        0L,
                        k1.h_2.d(
                            -168809685,
                            SupportContentLambda(second as Lazy<*>, 12),
                            composer
                        ),
                        composer,
                        0,
                        196656,
                        30712
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                // The dashboard model and the banner list go to BannerList as they were captured,
                // without copying.
                BannerViews.BannerList(
                    first as DashboardModel,
                    second as List<*>,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            19 -> {
                // The Localizer is captured directly here, whereas branches 3, 14, 17 and 28 reach
                // theirs through a Lazy.
                OfferViews.OfferCard(
                    first as Localizer,
                    second as Offer,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            20 -> {
                // The web page and the string go to TitledSection unchanged.
                CommonViews.TitledSection(
                    first as WebPage,
                    second as String,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // Wraps a TabRow in a full-width row aligned to the top. The int state in first and
            // the list in second are passed through unchanged.
            21 -> {
                val tabState = first as MutableIntState
                val items = second as ArrayList<*>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = c_2.d(modifier, 1.0f)
                    // Emits a row node aligned to the top
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                    val factory = NodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, localMap, NodeUpdaters.setLocalMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materialized, NodeUpdaters.setModifier)
                    // TabRow is the row's only child, emitted before end(true) closes the node.
                    TabViews.TabRow(tabState, items, null, composer, 0, 4)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                // Companion to branch 15: the same FeatureItem type, but second must be a
                // two-argument callback.
                FeatureTiles.FeatureTile(
                    first as FeatureItem,
                    second as Function2<Any?, Any?, Unit>,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            23 -> {
                // The captured list and the sheet state are forwarded together, so the sheet
                // contents and the state that controls the sheet arrive as one pair.
                SheetViews.SheetList(
                    first as List<*>,
                    second as SheetState,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            24 -> {
                // Forwards the localizer and the home section. Branch 13 reads a section's type
                // from the same HomeSection values.
                HomeViews.HomeSectionView(
                    first as Localizer,
                    second as HomeSection,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            25 -> {
                // The State in first is passed as the object itself, not its value. SectionView
                // decides when to read it.
                HomeStateViews.StateSection(
                    first as State<*>,
                    second as Localizer,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
            }
            // Shows a name for a non-blank number. The name comes from the partner profile unless
            // the configured operator name matches a fixed name case-insensitively, in which case
            // it comes from the brand profile. A blank number, or a null profile, details or name,
            // leaves the title as an empty string.
            26 -> {
                val number = first as String
                val account = second as AccountViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    var title = ""
                    if (number.isBlank()) {
                        // A blank number still opens and closes an empty keyed group. Each of the
                        // three paths thus occupies its own group, and switching paths replaces
                        // the slots instead of reusing another path's collected state.
                        composer.startReplaceGroup(1920666322)
                        composer.end(false)
                    } else {
                        val operator = AppConfig.operatorName()
                        val locale = Locale.ROOT
                        // Both sides are lowercased with Locale.ROOT, so the result does not
                        // depend on the device locale. An operator name that matches in any letter
                        // case takes the brand-profile path.
                        if (operator.lowercase(locale) != "Northtel".lowercase(locale)) {
                            composer.startReplaceGroup(1920992103)
                            // account.partnerProfile is read through collectAsState only on this
                            // path. The cast to PartnerProfileData throws if the profile is some
                            // other PartnerProfile type.
                            val profile = RuntimeHelpers.collectAsState(account.partnerProfile, composer)
                                .value as PartnerProfile?
                            if (profile != null) {
                                val details = (profile as PartnerProfileData).details
                                if (details != null) {
                                    val name = details.name
                                    if (name != null) {
                                        title = name
                                    }
                                }
                            }
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1920742336)
                            // Mirror of the partner path, reading account.brandProfile. The cast
                            // to BrandProfileData throws for any other BrandProfile type.
                            val profile = RuntimeHelpers.collectAsState(account.brandProfile, composer)
                                .value as BrandProfile?
                            if (profile != null) {
                                val details = (profile as BrandProfileData).details
                                if (details != null) {
                                    val name = details.name
                                    if (name != null) {
                                        title = name
                                    }
                                }
                            }
                            composer.end(false)
                        }
                    }
                    // AppText runs on every executed path, so an empty title still emits a text
                    // element.
                    TextComposables.AppText(
                        title,
                        (composer.consume(TypographyLocals.localTypography) as Typography).labelMedium,
                        null,
                        AppColors.contentColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Self-help top bar, following the same pattern as branch 3. The label is localized
            // from the Lazy in second, and a SelfHelpActions callback is rebuilt when the model in
            // first changes.
            28 -> {
                val model = first as SelfHelpModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = ((second as Lazy<*>).value as Localizer)
                        .getString("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val modelChanged = composer.changed(model)
                    var onClick = composer.rememberedValue()
                    if (modelChanged || onClick === empty) {
                        onClick = SelfHelpActions(model, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    TopBar.showTopBar(
                        label,
                        false,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        onClick as () -> Unit,
                        composer,
                        0,
                        126
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A new ComposeLambdaLibraryMembers is built on every call with the same three fields.
            // Whatever its invoke returns is discarded, because this function returns Unit below.
            27 -> ComposeLambdaLibraryMembers(switchId, first, second).invoke(arg1, arg2)

            else -> {
                // updateChangedFlags gets 49 here, a value no other forwarding branch uses. An
                // unmatched switchId whose captured values are not a DashboardState and a callback
                // fails on these casts.
                MenuViews.Menu(
                    first as DashboardState,
                    second as Function1<Any?, Unit>,
                    arg1 as Composer,
                    RuntimeHelpers.updateChangedFlags(49)
                )
            }
        }
        // Every branch has already emitted its UI into the composer, so the return value carries
        // no result.
        return Unit
    }
}
