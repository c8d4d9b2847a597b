/*
 * Renders several parts of a subscription and dashboard screen from one Function3 class. The tag
 * chosen at construction picks one branch of invoke, and target, extra and active carry that
 * branch's inputs. Each branch takes the Composer from the second argument and the change flags
 * from the third. It then either emits its UI or calls skipToGroupEnd so the previous output
 * stays. Callbacks are kept in composer slots and rebuilt only when the view model or callback
 * they capture changes, and layout containers are emitted as reusable nodes whose start and end
 * calls must stay balanced.
 */
package app.dashboard.ui

import account.BalanceViewModel
import account.TopUpViewModel
import actions.StaticCallback
import bundles.BundleViewModel
import buttons.SubscribeLabelLambda
import callbacks.TextFilterLambda
import checks.Preconditions
import clicks.CallbackWrapper
import com.telmetec.R
import composable.ComposableLambdas
import dimens.ScaledDimens
import handlers.BundleInputHandler
import header.HeaderViews
import unnamed.ComposeOutlines
import images.ImageViews
import inputs.InputFields
import kotlin.jvm.internal.Ref
import labels.ButtonLabelLambda
import layout.Arrangements
import layout.ColumnLayout
import androidx.compose.foundation.layout.PaddingValues
import layout.RowLayout
import androidx.lifecycle.ViewModel
import localization.LabelProvider
import material.Typography
import material.TypographyLocals
import node.NodeSetters
import offerlists.OfferLists
import offers.OfferItem
import plans.PlanOption
import profile.ProfileInfo
import profiledata.ProfileData
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import screen.LocalizedTextLambda
import screen.ScreenEffects
import spacing.Spacers
import state.ScreenState
import subscribe.SubscribeAction
import subscription.SubscriptionViewModel
import subscriptiondetails.SubscriptionDetails
import text.TextStyles
import theme.AppColors
import ui.Alignments
import ui.BaseModifier
import ui.ComposedModifiers
import unnamed.ComposeOutlines as NodeUpdates
import widgets.Patterns
import widgets.Widgets
import c1.*
import app.forms.AppText
import components.AppButton
import runtime.compose
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import work.space.superapp.presentation.widgets.CustomTextEllipses

/**
 * Shared composable lambda; [tag] selects which screen content it renders.
 */
class SubscriptionScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke: 0 a badge, 1 an amount field, 2 a prepaid offer list, 3 a
     * profile header, 4 a top-up row, 5 a plan label and 6 a button. Any other value renders the
     * subscription card. The tag must match the types stored in target and extra, because each
     * branch casts them without checking.
     */
    @JvmField
    val tag: Int

    /**
     * Main input of the chosen branch, cast on use. It is a view model for tags 0, 1, 4 and the
     * default branch, the offer list for 2, a ScreenState for 3, a PlanOption for 5 and the button
     * title for 6. A mismatched type throws ClassCastException when invoke runs, not when the
     * object is built.
     */
    @JvmField
    val target: Any?

    @JvmField
    val active: Boolean

    /**
     * Second input, cast per branch: an ObjectRef for tag 0, the field label for 1, a
     * BundleViewModel for 2, a nullable ProfileInfo for 3, a Lazy holding a LabelProvider for 4
     * and 5, a click callback for 6 and a LabelProvider for the default branch. Tag 5 reads it
     * only when active is true.
     */
    @JvmField
    val extra: Any?

    constructor(tag: Int, extra: Any?, viewModel: ViewModel, active: Boolean) {
        // Only this overload requires the target to be a ViewModel. The three constructors differ
        // only in parameter order, and each assigns the same four fields.
        this.tag = tag
        this.target = viewModel
        this.active = active
        this.extra = extra
    }

    /**
     * Takes target as Any?, which tags 2, 3, 5 and 6 need because their target is a list, a state
     * holder, a plan or a string rather than a view model.
     */
    constructor(target: Any?, extra: Any?, active: Boolean, tag: Int) {
        this.tag = tag
        this.target = target
        this.extra = extra
        this.active = active
    }

    /**
     * Overloads are told apart only by parameter types in this order. Call sites must keep the
     * Boolean first here, or a different overload with other field meanings may be chosen.
     */
    constructor(active: Boolean, target: Any?, extra: Any?, tag: Int) {
        this.tag = tag
        this.active = active
        this.target = target
        this.extra = extra
    }

    /**
     * p1 is read only by tag 3. p2 must be the Composer and p3 the Int change flags for every
     * branch. Each branch returns Unit, and when shouldExecute reports nothing to do it calls
     * skipToGroupEnd so the previously emitted output is kept.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Fields and shared constants are copied into locals once, so every branch below reads the
        // same snapshot during this invocation.
        val tag = this.tag
        val horizontalStart = Alignments.horizontalStart
        val base = BaseModifier.instance
        val isActive = active
        // Sentinel returned by rememberedValue for a slot never written. Comparing with ===
        // detects the first composition of each remembered object.
        val empty = ComposerConstants.empty
        val extraValue = extra
        val targetValue = target
        when (tag) {
            0 -> {
                val viewModel = targetValue as BalanceViewModel
                val ref = extraValue as Ref.ObjectRef<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute gets the low flag bit and whether the 0x11 bits differ from 16.
                // For changed = 16 the masked value is 16, so the second argument is false. For
                // changed = 17 it is 17, so it is true. The body runs only when the call returns
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isActive) {
                        // Both branches open a replace group with different keys and share the
                        // single end(false) below. Toggling active therefore swaps the whole group
                        // instead of mixing the badge's slots with the empty branch.
                        composer.startReplaceGroup(446341875)
                        val badge = DashboardSingletons.badgeContent
                        val sized = androidx.compose.foundation.layout.c_2.n(base, ScaledDimens.scaledDp(20, composer))
                        // The click handler is rebuilt on first composition or when a different
                        // view model instance arrives, so it never captures a stale one. Otherwise
                        // the stored handler object is reused.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onClick = composer.rememberedValue()
                        if (viewModelChanged || onClick === empty) {
                            onClick = BalanceClickHandler(viewModel, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The ObjectRef box itself is passed, so a later assignment to its element
                        // is visible through the same box the content lambda holds.
                        val badgedContent = ComposableLambdas.rememberComposableLambda(-925262946, BadgedContentLambda(ref, 2), composer)
                        // The remembered handler is cast to Function0<Unit> and handed, together
                        // with the modifier built from base and a scaled 20, to the helper whose
                        // result becomes the BadgedBox modifier.
                        compose(composer) { androidx.compose.material3.BadgedBox(
                            badge as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxScope.() -> Unit,
                            androidx.compose.foundation.d_2.b(sized, null, onClick as Function0<Unit>, 7),
                            content = badgedContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxScope.() -> Unit
                        ) }
                    } else {
                        // Empty branch: it opens its own group only so that the shared end(false)
                        // stays balanced.
                        composer.startReplaceGroup(442258307)
                    }
                    // Closes whichever replace group was opened above. Removing it, or adding
                    // another end, would unbalance the composer's group stack.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val viewModel = targetValue as BundleViewModel
                val label = extraValue as String
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A fixed leading spacer, emitted each time this branch executes, before the
                    // field.
                    Spacers.spacerWithHeight(0, 20, composer, 48, 1)
                    val fieldModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0F),
                        ScaledDimens.scaledDp(17, composer),
                        0.0F,
                        2
                    )
                    // Three flows are collected into state. A new value from any of them
                    // recomposes this branch, and the field receives the current enabled flag,
                    // text and error message.
                    val enabledState = RuntimeHelpers.collectAsState(viewModel.inputEnabled, composer) as MutableState<Boolean>
                    val textState = RuntimeHelpers.collectAsState(viewModel.inputText, composer) as MutableState<String>
                    val errorState = RuntimeHelpers.collectAsState(viewModel.errorText, composer) as MutableState<String>
                    val pattern: Regex = Patterns.inputPattern
                    // Here active means read-only. The field gets readOnly and its negation as
                    // editable, so the two flags always disagree.
                    val readOnly = active
                    val editable = !readOnly
                    // Remembered with no key, so the filter object is created once for its slot
                    // and kept for as long as the group stays in the composition.
                    var filter = composer.rememberedValue()
                    if (filter === empty) {
                        filter = TextFilterLambda(1)
                        composer.updateRememberedValue(filter)
                    }
                    val onFilter = filter as Function1<String, Unit>
                    // Only the change handler depends on the view model, and it is rebuilt when a
                    // different instance arrives. The filter and format lambdas around it are
                    // never rebuilt.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var change = composer.rememberedValue()
                    if (viewModelChanged || change === empty) {
                        change = BundleInputHandler(viewModel, 1)
                        composer.updateRememberedValue(change)
                    }
                    val onChange = change as Function1<String, Unit>
                    // This is the third slot read in this branch. The order of rememberedValue
                    // calls must stay the same across compositions, because each call reads the
                    // next slot in sequence.
                    var format = composer.rememberedValue()
                    if (format === empty) {
                        format = TextFilterLambda(2)
                        composer.updateRememberedValue(format)
                    }
                    InputFields.amountField(
                        fieldModifier, null, pattern, onFilter, onChange, format as Function1<String, Unit>,
                        enabledState, textState, errorState, 0, true, editable, readOnly,
                        label, composer, 199680, 6, 514
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val offers = targetValue as List<*>
                val viewModel = extraValue as BundleViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // When active is false, only an empty group is emitted and no offers are
                    // shown.
                    if (isActive) {
                        composer.startReplaceGroup(-266539211)
                        Spacers.spacerWithHeight(0, 5, composer, 48, 1)
                        val startPadding = ScaledDimens.scaledDp(17, composer)
                        val listModifier = androidx.compose.foundation.layout.b_2.o(
                            BaseModifier.instance, startPadding, 0.0F, 0.0F, 0.0F, 14
                        )
                        // A new list is built each time this runs. It keeps, in their original
                        // order, only items whose type equals "prepaid" ignoring case. For types
                        // Prepaid, postpaid and PREPAID it keeps the first and third items. An
                        // empty input gives an empty list.
                        val list = ArrayList<Any?>()
                        for (item in offers) {
                            // Every element must be a non-null OfferItem, or the cast throws
                            // ClassCastException before filtering finishes.
                            val type = (item as OfferItem).type
                            if (type.equals("prepaid", true)) {
                                list.add(item)
                            }
                        }
                        // Rebuilt when the view model instance changes. It uses the same handler
                        // class as the amount field, but with 0 instead of 1 as the second
                        // argument.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onSelect = composer.rememberedValue()
                        if (viewModelChanged || onSelect === empty) {
                            onSelect = BundleInputHandler(viewModel, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        OfferLists.offerList(listModifier, list, null, onSelect as Function1<Any?, Unit>, composer, 0, 4)
                    } else {
                        // Alternative group for inactive state, closed by the shared end(false).
                        composer.startReplaceGroup(-272313984)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val screenState = targetValue as ScreenState
                val profile = extraValue as ProfileInfo?
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller has not already settled the padding bits, they are set from
                // composer.changed: 4 if the padding changed, 2 if not. Starting at 16 with
                // unchanged padding gives 18, and 18 and 0x13 is 18, so the second argument is
                // false. Starting at 17 gives 19, which differs from 18, so it is true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The three effect collectors run in this fixed order each time the branch
                    // executes, all on the same ScreenState.
                    ScreenEffects.collectLoadingState(screenState, composer, 0)
                    ScreenEffects.collectErrorState(screenState, composer, 0)
                    ScreenEffects.collectEvents(screenState, composer, 0)
                    // Top and bottom are taken from the incoming padding and combined with a
                    // scaled 17 on the left and right to build the header modifier.
                    val top = padding.calculateTopPadding().value
                    val bottom = padding.calculateBottomPadding().value
                    val headerModifier = androidx.compose.foundation.layout.b_2.n(
                        base, ScaledDimens.scaledDp(17, composer), top, ScaledDimens.scaledDp(17, composer), bottom
                    )
                    // A null profile gives a null title and subtitle. A non-null one must also be
                    // a ProfileData, or the cast throws.
                    val title = if (profile != null) (profile as ProfileData).title else null
                    val subtitle = if (profile != null) (profile as ProfileData).subtitle else null
                    // active is forwarded unchanged to the header.
                    HeaderViews.profileHeader(headerModifier, active, title, subtitle, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val viewModel = targetValue as TopUpViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Three callbacks are remembered in slot order. The first and third are
                    // StaticCallback instances created once. The second is rebuilt when the view
                    // model instance changes.
                    var first = composer.rememberedValue()
                    if (first === empty) {
                        first = StaticCallback(14)
                        composer.updateRememberedValue(first)
                    }
                    val firstCallback = first as Function0<Unit>
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var second = composer.rememberedValue()
                    if (viewModelChanged || second === empty) {
                        second = TopUpActionHandler(viewModel, 6)
                        composer.updateRememberedValue(second)
                    }
                    val secondCallback = second as Function0<Unit>
                    var third = composer.rememberedValue()
                    if (third === empty) {
                        third = StaticCallback(15)
                        composer.updateRememberedValue(third)
                    }
                    Widgets.lifecycleCallbacks(firstCallback, secondCallback, third as Function0<Unit>, composer, 196992)
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
                    val verticalCenter = Alignments.verticalCenter
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 48)
                    // A hand-built row node. The key hash, current locals and materialized
                    // modifier are captured before startReusableNode, then applied in this order:
                    // measure policy, locals, key hash, modifier.
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    // inserting is true while this node is first composed, and then a node is
                    // created from the factory. Otherwise useNode reuses the existing node.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    RuntimeHelpers.updateNode(composer, rowLocals, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when the stored value differs, so
                    // an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.updateNode(composer, rowMaterialized, setModifier)
                    val weight = 1.1F
                    // The guard checks a constant, so it never throws for 1.1. It matters only if
                    // the literal is changed to zero or less. The clamp to Float.MAX_VALUE also
                    // leaves 1.1 unchanged.
                    if (!(1.1F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val element = qi.a_2.o(if (1.1F > Float.MAX_VALUE) Float.MAX_VALUE else weight, androidx.compose.ui.Modifier, true)
                    val topPadding = ScaledDimens.scaledDp(11, composer)
                    // Bottom padding follows active: 5 when true and 0 when false. Each value is
                    // read inside its own group key, so toggling active does not reuse the other
                    // case's slot.
                    val bottomPadding = if (isActive) {
                        ComposeOutlines.dpInGroup(composer, -867696382, 5, composer, false)
                    } else {
                        ComposeOutlines.dpInGroup(composer, -867629918, 0, composer, false)
                    }
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.b_2.n(
                            element, ScaledDimens.scaledDp(10, composer), topPadding,
                            ScaledDimens.scaledDp(10, composer), bottomPadding
                        ),
                        1.0F
                    )
                    // An inner column node, built with the same start, update and end sequence as
                    // the row and placed inside it.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, horizontalStart, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, columnLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeUpdates.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, columnMaterialized, setModifier)
                    // The Lazy is read at each use. Its first access creates the LabelProvider,
                    // and later reads return that same instance.
                    AppText(
                        ((extraValue as Lazy<*>).value as LabelProvider).label("COMMON_SCREEN_lbl_topup_your_account"),
                        TextStyles.copy(
                            (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall,
                            0L, ScaledDimens.scaledSp(12, composer), null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988
                    )
                    // Separates the top-up label from the button below it inside the column.
                    Spacers.verticalSpacer(8, composer, 6)
                    val buttonWidth = androidx.compose.foundation.layout.c_2.r(base, ScaledDimens.scaledDp(112, composer))
                    val groupKey: Int
                    val height: Int
                    // Button height follows active: 42 when true and 29 when false, each under its
                    // own group key. The width is a fixed scaled 112.
                    if (isActive) {
                        groupKey = 1914232399
                        height = 42
                    } else {
                        groupKey = 1914307791
                        height = 29
                    }
                    val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                        buttonWidth, ComposeOutlines.dpInGroup(composer, groupKey, height, composer, false)
                    )
                    val buttonLabel = ((extraValue as Lazy<*>).value as LabelProvider).label("COMMON_SCREEN_lbl_get_uadvance")
                    // Rebuilt only when the view model instance changes. It is a different
                    // TopUpActionHandler variant, 7, from the second lifecycle callback, 6.
                    val buttonViewModelChanged = composer.changedInstance(viewModel)
                    var onGetAdvance = composer.rememberedValue()
                    if (buttonViewModelChanged || onGetAdvance === empty) {
                        onGetAdvance = TopUpActionHandler(viewModel, 7)
                        composer.updateRememberedValue(onGetAdvance)
                    }
                    AppButton(
                        buttonModifier, buttonLabel, onGetAdvance as Function0<Unit>, null, null, 0.0F, 0.0F, false,
                        null, null, 0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(
                            -1230180759, LocalizedTextLambda(extraValue as Lazy<*>, 14), composer
                        ),
                        composer, 0, 196608, 32760
                    )
                    // Closes the column, so the icon below becomes the row's next child after it.
                    composer.end(true)
                    val icon = ImageViews.painterResource(R.drawable.u_advance_icon, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(base, ScaledDimens.scaledDp(61, composer)),
                        ScaledDimens.scaledDp(51, composer)
                    )
                    // 0.44 goes through the same positivity guard and Float.MAX_VALUE clamp as 1.1
                    // above, so it is passed unchanged.
                    if (!(0.44F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    ImageViews.image(
                        icon, "uadvance_mark",
                        iconModifier.then(qi.a_2.o(if (0.44F > Float.MAX_VALUE) Float.MAX_VALUE else 0.44F, androidx.compose.ui.Modifier, true)),
                        null, null, 0.0F, null, composer, 48, 120
                    )
                    // Closes the row node. The two end(true) calls in this branch match its two
                    // startReusableNode calls.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val plan = targetValue as PlanOption
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // When active, the text is the localized selected label in the primary color.
                    // Otherwise it is the plan's own title in black. Both use headlineSmall at a
                    // scaled 10 sp.
                    AppText(
                        if (isActive) ((extraValue as Lazy<*>).value as LabelProvider).label("COMMON_SCREEN_btn_selected") else plan.title,
                        TextStyles.copy(
                            (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall,
                            0L, ScaledDimens.scaledSp(10, composer), null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, if (isActive) AppColors.primary else androidx.compose.ui.graphics.Color.Black, null, 0, 0L, 0, 0, 0,
                        composer, 0, 1012
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val title = targetValue as String
                val onClick = extraValue as Function0<Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val buttonModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0F),
                        ScaledDimens.scaledDp(17, composer),
                        0.0F,
                        2
                    )
                    // changed compares by equality, unlike changedInstance used elsewhere. The
                    // wrapper is rebuilt only when a non-equal callback arrives, otherwise the
                    // first wrapper stays.
                    val clickChanged = composer.changed(onClick)
                    var wrapped = composer.rememberedValue()
                    if (clickChanged || wrapped === empty) {
                        wrapped = CallbackWrapper(onClick, 25)
                        composer.updateRememberedValue(wrapped)
                    }
                    val wrappedClick = wrapped as Function0<Unit>
                    // The title is used twice: as the button's text argument and inside the
                    // remembered content lambda.
                    val content = ComposableLambdas.rememberComposableLambda(341040223, ButtonLabelLambda(title, 7), composer)
                    // active fills the same argument position that the default branch fills with
                    // buttonEnabled.
                    AppButton(
                        buttonModifier, title, wrappedClick, null, null, 0.0F, 0.0F, active, null, null,
                        0L, 0L, 0L, 0L, 0L, content, composer, 0, 196608, 32632
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any tag outside 0 to 6 lands here. A tag that does not match its target type
                // fails with ClassCastException on this cast.
                val viewModel = targetValue as SubscriptionViewModel
                val labels = extraValue as LabelProvider
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The outer column holds the optional details card followed by the
                    // always-present button row.
                    val top = Arrangements.top
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(top, horizontalStart, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val cardModifier = BaseModifier.instance
                    val columnMaterialized = ComposedModifiers.materialize(composer, cardModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    RuntimeHelpers.updateNode(composer, columnLocals, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeUpdates.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.updateNode(composer, columnMaterialized, setModifier)
                    val detailsVisible = viewModel.detailsVisible
                    // The name and price row, details and cashback text are emitted only while
                    // detailsVisible holds true. Otherwise the empty alternative group keeps the
                    // shared end(false) balanced.
                    if (RuntimeHelpers.collectAsState(detailsVisible, composer).value as Boolean) {
                        composer.startReplaceGroup(-1752383805)
                        val fullWidth = androidx.compose.foundation.layout.c_2.d(cardModifier, 1.0F)
                        val topPadding = ScaledDimens.scaledDp(20, composer)
                        val rowModifier = androidx.compose.foundation.layout.b_2.o(
                            fullWidth, ScaledDimens.scaledDp(10, composer), topPadding,
                            ScaledDimens.scaledDp(10, composer), 0.0F, 8
                        )
                        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.verticalTop, composer, 0)
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap()
                        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
                        RuntimeHelpers.updateNode(composer, rowLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            NodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                        }
                        RuntimeHelpers.updateNode(composer, rowMaterialized, setModifier)
                        // The name column is built with 0.61, and the price column below uses 1.0
                        // from the same helper.
                        val nameColumnModifier = androidx.compose.foundation.layout.c_2.d(cardModifier, 0.61F)
                        val nameColumnPolicy = ColumnLayout.columnMeasurePolicy(top, horizontalStart, composer, 0)
                        val nameColumnHash = composer.compoundKeyHash
                        val nameColumnLocals = composer.currentCompositionLocalMap()
                        val nameColumnMaterialized = ComposedModifiers.materialize(composer, nameColumnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.updateNode(composer, nameColumnPolicy, setMeasurePolicy)
                        RuntimeHelpers.updateNode(composer, nameColumnLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != nameColumnHash) {
                            NodeUpdates.updateCompositeKeyHash(nameColumnHash, composer, nameColumnHash, setKeyHash)
                        }
                        RuntimeHelpers.updateNode(composer, nameColumnMaterialized, setModifier)
                        // The bundle name comes from a collected flow and must be a String, or the
                        // cast throws.
                        val bundleName = RuntimeHelpers.collectAsState(viewModel.bundleName, composer).value as String
                        val nameAlign = h7.a_2.v(horizontalStart, androidx.compose.ui.Modifier)
                        val typography = TypographyLocals.localTypography
                        val nameStyle = (composer.consume(typography) as Typography).headlineMedium
                        // CustomTextEllipses in compiled form: no decoration, TextAlign.Start, two lines at most.
                        compose(composer) {
                            CustomTextEllipses(bundleName, nameStyle, nameAlign, AppColors.primary, TextDecoration.None, TextAlign.Start, 2)
                        }
                        Spacers.spacer(null, 0, 7, composer, 384, 3)
                        // The validity text joins three parts with single spaces. If the labels
                        // return Validity and days and validityDays is 30, it reads Validity 30
                        // days.
                        val validityLabel = labels.label("COMMON_SCREEN_lbl_validity")
                        val validity = RuntimeHelpers.collectAsState(viewModel.validityDays, composer).value
                        val daysLabel = labels.label("COMMON_SCREEN_days")
                        val validityText = validityLabel + " " + validity + " " + daysLabel
                        val validityAlign = h7.a_2.v(horizontalStart, androidx.compose.ui.Modifier)
                        val smallStyle = (composer.consume(typography) as Typography).bodySmall
                        val secondaryColor = AppColors.secondaryText
                        AppText(
                            validityText, smallStyle, validityAlign, secondaryColor, null, 5, 0L, 0, 0, 0,
                            composer, 3072, 976
                        )
                        // Closes the name column, so the price column becomes the row's second
                        // child.
                        composer.end(true)
                        val priceColumnModifier = androidx.compose.foundation.layout.c_2.d(cardModifier, 1.0F)
                        val priceColumnPolicy = ColumnLayout.columnMeasurePolicy(top, horizontalStart, composer, 0)
                        val priceColumnHash = composer.compoundKeyHash
                        val priceColumnLocals = composer.currentCompositionLocalMap()
                        val priceColumnMaterialized = ComposedModifiers.materialize(composer, priceColumnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.updateNode(composer, priceColumnPolicy, setMeasurePolicy)
                        RuntimeHelpers.updateNode(composer, priceColumnLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != priceColumnHash) {
                            NodeUpdates.updateCompositeKeyHash(priceColumnHash, composer, priceColumnHash, setKeyHash)
                        }
                        RuntimeHelpers.updateNode(composer, priceColumnMaterialized, setModifier)
                        // The prefix is fixed text. A price of 499 shows as Rs. 499, and a null
                        // value shows as Rs. null because string concatenation writes null as
                        // text.
                        val priceText = "Rs. " + RuntimeHelpers.collectAsState(viewModel.price, composer).value
                        val horizontalEnd = Alignments.horizontalEnd
                        val priceModifier = androidx.compose.foundation.layout.c_2.d(h7.a_2.v(horizontalEnd, androidx.compose.ui.Modifier), 1.0F)
                        AppText(
                            priceText,
                            TextStyles.copy(
                                (composer.consume(typography) as Typography).headlineLarge,
                                0L, ScaledDimens.scaledSp(18, composer), null, null, 0L, 0, 0L, null, 16777213
                            ),
                            priceModifier, AppColors.accent, null, 6, 0L, 0, 0, 0, composer, 3072, 976
                        )
                        Spacers.spacer(null, 0, 1, composer, 384, 3)
                        val taxAlign = h7.a_2.v(horizontalEnd, androidx.compose.ui.Modifier)
                        AppText(
                            "Incl.tax", (composer.consume(typography) as Typography).bodySmall, taxAlign, secondaryColor,
                            null, 6, 0L, 0, 0, 0, composer, 3078, 976
                        )
                        Spacers.spacer(null, 0, 7, composer, 384, 3)
                        // Closes the price column and then the row. After these two ends, the
                        // remaining children belong to the outer column.
                        composer.end(true)
                        composer.end(true)
                        Spacers.verticalSpacer(15, composer, 6)
                        // Details and cashback text follow the row, inside the visible-only group.
                        SubscriptionDetails.details(viewModel, composer, 0)
                        Spacers.verticalSpacer(10, composer, 6)
                        val cashbackText = labels.label("MYOB_SCREEN_lbl_cashback_reward_subscribe_your_MYOB_bundles")
                        val cashbackModifier = androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.layout.c_2.v(cardModifier),
                            ScaledDimens.scaledDp(17, composer), 0.0F, ScaledDimens.scaledDp(5, composer), 0.0F, 10
                        )
                        AppText(
                            cashbackText, (composer.consume(typography) as Typography).bodySmall, cashbackModifier,
                            secondaryColor, null, 5, ScaledDimens.scaledSp(12, composer), 0, 0, 0, composer, 3072, 912
                        )
                    } else {
                        composer.startReplaceGroup(-1755195505)
                    }
                    // Closes either replace group. The button row below is emitted whether or not
                    // details are visible.
                    composer.end(false)
                    Spacers.verticalSpacer(10, composer, 6)
                    val center = Arrangements.center
                    val endPadding = ScaledDimens.scaledDp(17, composer)
                    val buttonRowModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.b_2.o(
                            cardModifier, ScaledDimens.scaledDp(17, composer), 0.0F, endPadding,
                            ScaledDimens.scaledDp(20, composer), 2
                        ),
                        1.0F
                    )
                    // A row with center arrangement and vertical centering that holds the single
                    // subscribe button.
                    val buttonRowPolicy = RowLayout.rowMeasurePolicy(center, Alignments.verticalCenter, composer, 54)
                    val buttonRowHash = composer.compoundKeyHash
                    val buttonRowLocals = composer.currentCompositionLocalMap()
                    val buttonRowMaterialized = ComposedModifiers.materialize(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, buttonRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, buttonRowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                        NodeUpdates.updateCompositeKeyHash(buttonRowHash, composer, buttonRowHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, buttonRowMaterialized, setModifier)
                    // detailsVisible is collected again here. The button is enabled and uses the
                    // primary color only while it is true, and is disabled and gray otherwise.
                    val buttonEnabled = RuntimeHelpers.collectAsState(detailsVisible, composer).value as Boolean
                    val buttonColor = if (RuntimeHelpers.collectAsState(detailsVisible, composer).value as Boolean) {
                        AppColors.primary
                    } else {
                        androidx.compose.ui.graphics.Color.Gray
                    }
                    // The constant 1.0 always passes this guard, and 1.0 is passed to the helper
                    // without clamping.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val element = qi.a_2.o(1.0F, androidx.compose.ui.Modifier, true)
                    // Uses non-short-circuit or, so every changed call runs on each pass. With ||,
                    // later calls could be skipped and the slots they track would shift.
                    val callbackChanged = composer.changed(isActive) or composer.changedInstance(viewModel) or
                        composer.changedInstance(labels)
                    var onSubscribe = composer.rememberedValue()
                    if (callbackChanged || onSubscribe === empty) {
                        // The subscribe handler captures active, the view model and the labels. It
                        // is rebuilt when any of the three changes.
                        onSubscribe = SubscribeAction(isActive, viewModel, labels, 3)
                        composer.updateRememberedValue(onSubscribe)
                    }
                    // buttonColor.value is converted to Long and passed in the first color
                    // argument. With details hidden, it carries the gray value.
                    AppButton(
                        element, "COMMON_SCREEN_btn_subscribe", onSubscribe as Function0<Unit>, null, null, 0.0F, 0.0F,
                        buttonEnabled, null, null, buttonColor.value.toLong(), 0L, 0L, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(-883589493, SubscribeLabelLambda(labels, 2), composer),
                        composer, 48, 196608, 31608
                    )
                    // Closes the button row and then the outer column opened at the start of this
                    // branch. Each startReusableNode in this branch is matched by an end(true).
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
