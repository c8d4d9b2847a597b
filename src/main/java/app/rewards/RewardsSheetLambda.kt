/*
 * Builds the content of a rewards bottom sheet as a Compose function that receives a ColumnScope,
 * the Composer and a change bitmask. The two constructors fill one shared set of fields, giving
 * them different meanings, and set classId. invoke then casts the fields back according to
 * classId. Value 0 lays out a Box holding a centred column (icon, claimed label, reward title and
 * a row of one or two weighted buttons) plus a close button at the top end. Any other value lays
 * out a column with an icon, a reward heading and a single see-rewards button. Click handlers are
 * kept in the composer's remembered slots and are rebuilt only when the values they capture
 * change.
 */
package app.rewards

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.language.LocalizedLabels
import app.model.PageViewModel
import app.persistent.MutableFlag
import app.rewards.model.RewardState
import app.spinwheel.ShareRequest
import apputil.FeatureGates
import apputil.ImageUrls
import buttonlabels.ButtonLabelContent
import checks.Preconditions
import closeactions.CloseSheetAction
import theme.AppColors
import com.telmetec.R
import app.forms.AppText
import components.AppButton
import lambdas.ComposableLambdaFactory
import node.NodeOps
import androidx.compose.runtime.Composer
import composeruntime.RuntimeHelpers
import ui.ModifierMaterializer
import dimens.Dimensions
import images.ImageViews
import kotlinx.coroutines.CoroutineScope
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import material.ButtonDefaults
import material.Typography
import material.TypographyLocals
import androidx.compose.ui.layout.ContentScale
import unnamed.ComposeOutlines
import app.ui.shared.ComposeUiHelpers
import rewardsdata.RewardItem
import rewardsdata.RewardsConfig
import seerewards.SeeRewardsAction
import spacing.Spacers
import androidx.compose.ui.text.TextStyle
import tracking.ScreenTracker
import c1.*
import androidx.compose.ui.unit.Dp

/**
 * Bottom sheet content. [classId] 0 shows the claimed reward with its follow-up buttons,
 * any other value shows the daily or run reward with a button to see the rewards.
 */
class RewardsSheetLambda : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 is set only by the first constructor and 1 only by the
     * second. Every other field must be read with the casts used by the matching branch.
     */
    private val classId: Int
    /**
     * Holds a PageViewModel when classId is 0 and a Context otherwise. A cast that does not match
     * classId fails at runtime.
     */
    private val modelOrContext: Any?
    private val sheetFlagOrRequest: Any?
    private val lazyDependency: Any?
    private val configOrCallback: Any?
    private val didClaim: Boolean
    /**
     * Holds the Lazy labels for branch 0 but the CoroutineScope for branch 1. In branch 1 the
     * labels live in lazyDependency instead.
     */
    private val labelsOrScope: Any?
    private val imageUrlOrFlag: String
    /**
     * In branch 0 this and imageUrlOrFlag are flags compared with "1". In branch 1 they are the
     * image URL and the reward text that are shown.
     */
    private val rewardTextOrFlag: String

    /**
     * Sets up the claimed-reward layout. sheetVisible is captured by the button and close actions,
     * and dependency is passed only to the close action. If either flag is "1", the
     * unlock-next-reward button is hidden.
     */
    constructor(
        viewModel: PageViewModel,
        sheetVisible: MutableFlag,
        dependency: Lazy<*>,
        config: RewardState?,
        didClaim: Boolean,
        labels: Lazy<*>,
        firstFlag: String,
        secondFlag: String
    ) {
        // A classId of 0 makes invoke take the Box branch. The remaining assignments place each
        // argument in the shared field that branch reads back.
        this.classId = 0
        this.modelOrContext = viewModel
        this.sheetFlagOrRequest = sheetVisible
        this.lazyDependency = dependency
        this.configOrCallback = config
        this.didClaim = didClaim
        this.labelsOrScope = labels
        this.imageUrlOrFlag = firstFlag
        this.rewardTextOrFlag = secondFlag
    }

    /**
     * Sets up the daily or run reward layout. context, request, scope and onResult are used only
     * to build the see-rewards click action.
     */
    constructor(
        didClaim: Boolean,
        imageUrl: String,
        rewardText: String,
        labels: Lazy<*>,
        context: Context,
        request: ShareRequest,
        scope: CoroutineScope,
        onResult: Function1<*, *>
    ) {
        // A classId of 1 sends invoke to the else branch. Note that labels goes into
        // lazyDependency and scope into labelsOrScope, the opposite of the first constructor.
        this.classId = 1
        this.didClaim = didClaim
        this.imageUrlOrFlag = imageUrl
        this.rewardTextOrFlag = rewardText
        this.lazyDependency = labels
        this.modelOrContext = context
        this.sheetFlagOrRequest = request
        this.labelsOrScope = scope
        this.configOrCallback = onResult
    }

    /**
     * Both branches guard their body with composer.shouldExecute, whose second argument is false
     * only when (changed and 0x11) equals 16. For example, changed = 16 gives false, while changed
     * = 17 gives true. When the body does not run, skipToGroupEnd skips it as a whole, so the
     * previous UI is kept.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val centerHorizontally = Alignment.CenterHorizontally
        val modifier = Modifier
        when (this.classId) {
            0 -> {
                // These casts assume the first constructor was used, which is guaranteed by
                // classId being 0.
                val viewModel = this.modelOrContext as PageViewModel
                val sheetVisible = this.sheetFlagOrRequest as MutableFlag
                val config = this.configOrCallback as RewardState?
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Box holding the sheet column and the close button
                    val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    // Each layout node follows the same order: compute the measure policy, key
                    // hash, locals and materialized modifier, then startNode, then write the
                    // policy, locals, key hash and modifier into the node.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    // A new node is created only while the composer is inserting. On
                    // recomposition, the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    RuntimeHelpers.setNodeValue(composer, boxPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    RuntimeHelpers.setNodeValue(composer, boxLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written when the node is new or when the remembered hash
                    // differs, so an unchanged node is not updated.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeHelpers.setNodeValue(composer, boxModifier, setModifier)

                    // The column spans the full sheet width and centres its children horizontally.
                    val columnModifier = modifier.fillMaxWidth(1.0f)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, columnPolicy, setPolicy)
                    RuntimeHelpers.setNodeValue(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materializedColumn, setModifier)
                    // Puts a 20 dp vertical gap above the reward image.
                    Spacers.vertical(20, composer, 6)

                    // Takes the image URL of the entry at index 6 of the config's reward list. If
                    // the config, the list, the item or its URL is null, the result is the empty
                    // string, which selects the local icon below.
                    val imageUrl = ((config as RewardsConfig?)?.rewards?.get(6) as RewardItem?)?.imageUrl ?: ""
                    // The remote image is used only when a reward was claimed and the URL is not
                    // empty. It is full width, 30 dp tall, with 50 dp padding on each side.
                    if (this.didClaim && imageUrl.length > 0) {
                        composer.startGroup(-62181268)
                        ImageViews.image(
                            ComposeUiHelpers.rememberImagePainter(imageUrl, R.drawable.applify_logo_sample, composer, 0, 4),
                            null,
                            modifier.fillMaxWidth(1.0f)
                                .height(Dp(Dimensions.dp(30, composer)))
                                .padding(horizontal = Dp(Dimensions.dp(50, composer))),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            48,
                            120
                        )
                        // Closes the group opened for the remote image. The else branch closes its
                        // own group, opened at the start of that branch.
                        composer.endGroup(false)
                    } else {
                        // Fallback for an unclaimed reward or a missing URL: a 54 dp local gift
                        // icon. This branch opens and closes its own group, so both sides of the
                        // if leave the slot table balanced.
                        composer.startReplaceGroup(-61566662)
                        val iconModifier = modifier.size(Dp(Dimensions.dp(54, composer)))
                        ImageViews.image(
                            ImageViews.painter(R.drawable.reward_claimed_icon, composer, 0),
                            "gift",
                            iconModifier,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            48,
                            120
                        )
                        composer.endGroup(false)
                    }
                    // Puts a 20 dp gap between the image and the claimed label.
                    Spacers.vertical(20, composer, 6)

                    // The label text is looked up in the lazily loaded LocalizedLabels. Reading
                    // value resolves the Lazy on first access.
                    val claimedLabel = ((this.labelsOrScope as Lazy<*>).value as LocalizedLabels)
                        .getLabel("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Reward_claimed")
                    // The typography is read from the composition local so the text follows the
                    // current theme.
                    val typography = TypographyLocals.localTypography
                    AppText(
                        claimedLabel,
                        (composer.consume(typography) as Typography).headlineMedium,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1020
                    )
                    // Puts a 10 dp gap between the claimed label and the reward title.
                    Spacers.vertical(10, composer, 6)

                    // The title comes from the view model's claimed text after a claim. Otherwise
                    // it comes from the currently selected reward.
                    val rewardTitle: String?
                    if (this.didClaim) {
                        // This group is empty. It exists so that the claimed branch also produces
                        // one group, like the other branch.
                        composer.startGroup(-60882337)
                        composer.endGroup(false)
                        rewardTitle = viewModel.claimedRewardText
                    } else {
                        composer.startGroup(-60783261)
                        // Collecting selectedReward as state makes this sheet recompose whenever
                        // the selected reward changes. A null selection leaves the title null.
                        val selected = RuntimeHelpers.collectState(viewModel.selectedReward, composer).value as RewardItem?
                        rewardTitle = selected?.title
                        composer.endGroup(false)
                    }
                    // A null title is shown as an empty string, not as "null".
                    val titleText = rewardTitle ?: ""
                    // Horizontal padding is 10 dp for a claimed reward and 0 dp otherwise. Each
                    // value is computed inside its own keyed group.
                    val titleModifier = modifier.padding(
                        horizontal = Dp(if (this.didClaim) {
                            ComposeOutlines.dpInGroup(composer, 1522066857, 10, composer, false)
                        } else {
                            ComposeOutlines.dpInGroup(composer, 1522067209, 0, composer, false)
                        })
                    )
                    // After a claim the title uses titleMedium, otherwise bodyMedium. Each branch
                    // opens a group, and the single endGroup after the if closes whichever one was
                    // opened.
                    val titleStyle: TextStyle
                    if (this.didClaim) {
                        composer.startGroup(1522070003)
                        titleStyle = (composer.consume(typography) as Typography).titleMedium
                    } else {
                        composer.startGroup(1522071411)
                        titleStyle = (composer.consume(typography) as Typography).bodyMedium
                    }
                    composer.endGroup(false)
                    AppText(titleText, titleStyle, titleModifier, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016)
                    // Puts a 20 dp gap between the title and the button row.
                    Spacers.vertical(20, composer, 6)

                    // Row with the action buttons
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimensions.dp(17, composer)))
                    // The row places its buttons from the start edge. The weights below decide how
                    // the width is shared.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, rowPolicy, setPolicy)
                    RuntimeHelpers.setNodeValue(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materializedRow, setModifier)

                    // The unlock button appears only when neither flag is "1" (the first flag is
                    // compared ignoring case, the second exactly) and the view model's
                    // nextRewardUnlocked state equals "true" ignoring case. For example, with
                    // flags "0" and "0" and a state of "TRUE", the button is shown. A null state
                    // yields false.
                    val showUnlockButton: Boolean
                    if (!this.imageUrlOrFlag.equals("1", ignoreCase = true) && this.rewardTextOrFlag != "1") {
                        composer.startGroup(1273208641)
                        showUnlockButton = (RuntimeHelpers.collectState(viewModel.nextRewardUnlocked, composer).value as String?)
                            .equals("true", ignoreCase = true)
                        composer.endGroup(false)
                    } else {
                        // Empty group that matches the group count of the state-collecting branch.
                        composer.startGroup(814763444)
                        composer.endGroup(false)
                        showUnlockButton = false
                    }
                    // Composer.Empty marks a remembered slot that has never been written. Finding
                    // it forces the action to be created.
                    val emptySlot = Composer.Empty
                    // Either branch opens a group here, and the single endGroup after the if
                    // closes it. This keeps the row's slots aligned whether or not the unlock
                    // button is present.
                    if (showUnlockButton) {
                        composer.startGroup(814922479)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // A weight of 1 with fill makes the unlock and see-rewards buttons split
                        // the row width equally. When the unlock button is hidden, see-rewards
                        // takes the whole row.
                        val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        val unlockLabel = ((this.labelsOrScope as Lazy<*>).value as LocalizedLabels)
                            .getLabel("REWARDS_SCREEN_lbl_unlock_next_reward")
                        // Only the unlock button gets the highlight color. The see-rewards button
                        // passes 0L in that slot.
                        val buttonColor = AppColors.highlight
                        // The click action is rebuilt only if the view model or the visibility
                        // flag changed. Otherwise the remembered instance is reused, so the button
                        // receives the same lambda on each recomposition.
                        val unlockChanged = composer.changed(viewModel) or composer.changedInstance(sheetVisible)
                        var unlockAction = composer.rememberedValue()
                        if (unlockChanged || unlockAction === emptySlot) {
                            // Index 0 here and index 1 for see-rewards give the two buttons
                            // separate SheetButtonAction instances built from the same captured
                            // values.
                            unlockAction = SheetButtonAction(viewModel, sheetVisible, 0)
                            composer.updateRememberedValue(unlockAction)
                        }
                        AppButton(
                            element,
                            unlockLabel,
                            unlockAction as Function0<*>,
                            null,
                            null,
                            0.0f,
                            0.0f,
                            false,
                            null,
                            null,
                            0L,
                            buttonColor,
                            0L,
                            0L,
                            0L,
                            ComposableLambdaFactory.remember(2103191139, SheetButtonLabel(this.labelsOrScope as Lazy<*>, 1), composer),
                            composer,
                            0,
                            196656,
                            30712
                        )
                        // Adds a 7 dp gap between the two buttons, present only when the unlock
                        // button is shown.
                        Spacers.horizontal(7, 0, composer, 6, 2)
                    } else {
                        composer.startGroup(807456160)
                    }
                    composer.endGroup(false)

                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Same weight setup as the unlock button, so this button fills whatever row
                    // width is left.
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val seeRewardsLabel = ((this.labelsOrScope as Lazy<*>).value as LocalizedLabels)
                        .getLabel("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_see_rewards")
                    // Like the unlock action, this one is remembered in its own slot and rebuilt
                    // only when the view model or the sheet flag changes.
                    val seeRewardsChanged = composer.changed(viewModel) or composer.changedInstance(sheetVisible)
                    var seeRewardsAction = composer.rememberedValue()
                    if (seeRewardsChanged || seeRewardsAction === emptySlot) {
                        seeRewardsAction = SheetButtonAction(viewModel, sheetVisible, 1)
                        composer.updateRememberedValue(seeRewardsAction)
                    }
                    AppButton(
                        element,
                        seeRewardsLabel,
                        seeRewardsAction as Function0<*>,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        ComposableLambdaFactory.remember(967434334, SheetButtonLabel(this.labelsOrScope as Lazy<*>, 2), composer),
                        composer,
                        0,
                        196608,
                        32760
                    )
                    // The endGroup(true) calls close nodes in the reverse of their opening order.
                    // This one ends the button row.
                    composer.endGroup(true)
                    // Puts 40 dp of space at the bottom of the column.
                    Spacers.vertical(40, composer, 6)
                    // Ends the column node. The close button that follows is therefore a direct
                    // child of the Box and draws over the column.
                    composer.endGroup(true)

                    // Records "rewardClaimed" as the current screen each time this body runs.
                    ScreenTracker.currentScreen = "rewardClaimed"
                    // Unlike the buttons, the close action also captures lazyDependency, so a
                    // change to it rebuilds the action too.
                    val closeChanged = composer.changed(viewModel) or composer.changedInstance(sheetVisible) or
                        composer.changed(this.lazyDependency)
                    var closeAction = composer.rememberedValue()
                    if (closeChanged || closeAction === emptySlot) {
                        closeAction = CloseSheetAction(viewModel, sheetVisible, this.lazyDependency, 11)
                        composer.updateRememberedValue(closeAction)
                    }
                    val onClose = closeAction as Function0<*>
                    val topEnd = Alignment.TopEnd
                    // Aligns the close icon to the Box's top-end corner. It is inset by 9 dp from
                    // the top and from the end.
                    val closeModifier = with(BoxScopeInstance) { modifier.align(topEnd) }
                    val end = Dimensions.dp(9, composer)
                    ButtonDefaults.iconButton(
                        onClose,
                        closeModifier.padding(top = Dp(Dimensions.dp(9, composer)), end = Dp(end)),
                        false,
                        null,
                        SheetIcons.close,
                        composer,
                        196608,
                        28
                    )
                    // Ends the Box node. This is the last node still open in this branch.
                    composer.endGroup(true)
                } else {
                    // Skips the whole remembered content when the inputs are unchanged.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // These casts match the second constructor, where the context, the share request,
                // the coroutine scope and the callback were stored.
                val context = this.modelOrContext as Context
                val request = this.sheetFlagOrRequest as ShareRequest
                val coroutineScope = this.labelsOrScope as CoroutineScope
                val onResult = this.configOrCallback as Function1<*, *>
                // Same skip rule as branch 0. This branch has no Box, so the column is the
                // outermost node.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = modifier.fillMaxWidth(1.0f)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    RuntimeHelpers.setNodeValue(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    RuntimeHelpers.setNodeValue(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeHelpers.setNodeValue(composer, materializedColumn, setModifier)
                    // Puts a 20 dp spacer above the icon.
                    Spacers.spacer(null, 0, 20, composer, 384, 3)
                    this.didClaim.toString()

                    val iconScale = ContentScale.FillBounds
                    // The remote image is shown only when a reward was claimed and
                    // ImageUrls.isValid accepts the URL. It is drawn at 46 dp with reward_claim_ic
                    // as the placeholder. In every other case the local icon is drawn at 40 dp.
                    if (this.didClaim) {
                        if (ImageUrls.isValid(this.imageUrlOrFlag)) {
                            composer.startGroup(-1258841817)
                            ImageViews.image(
                                ComposeUiHelpers.rememberImagePainter(this.imageUrlOrFlag, R.drawable.reward_claim_ic, composer, 0, 4),
                                "spin wheel",
                                modifier.size(Dp(Dimensions.dp(46, composer))),
                                null,
                                iconScale,
                                0.0f,
                                null,
                                composer,
                                24624,
                                104
                            )
                            composer.endGroup(false)
                        } else {
                            // This fallback uses the same group key as the unclaimed branch below,
                            // since both emit the identical local icon.
                            composer.startGroup(-1258349847)
                            ImageViews.image(
                                ImageViews.painter(R.drawable.reward_claim_ic, composer, 0),
                                "spin wheel",
                                modifier.size(Dp(Dimensions.dp(40, composer))),
                                null,
                                iconScale,
                                0.0f,
                                null,
                                composer,
                                24624,
                                104
                            )
                            composer.endGroup(false)
                        }
                    } else {
                        // An unclaimed reward always shows the local 40 dp icon, whatever URL was
                        // passed in.
                        composer.startGroup(-1258349847)
                        ImageViews.image(
                            ImageViews.painter(R.drawable.reward_claim_ic, composer, 0),
                            "spin wheel",
                            modifier.size(Dp(Dimensions.dp(40, composer))),
                            null,
                            iconScale,
                            0.0f,
                            null,
                            composer,
                            24624,
                            104
                        )
                        composer.endGroup(false)
                    }
                    Spacers.spacer(null, 0, 20, composer, 384, 3)

                    // In this branch the labels come from lazyDependency, because the second
                    // constructor stored them there.
                    val labels = this.lazyDependency as Lazy<*>
                    // The heading is the run-reward label after a claim and today's-reward label
                    // otherwise, then a newline, a space and the reward text. For example, a label
                    // "Today's reward" and text "50 coins" give "Today's reward\n 50 coins". The
                    // text is set at 22 sp.
                    AppText(
                        (if (this.didClaim) {
                            (labels.value as LocalizedLabels).getLabel("REWARDS_SCREEN_lbl_your_run_reward")
                        } else {
                            (labels.value as LocalizedLabels).getLabel("REWARDS_SCREEN_lbl_todays_reward")
                        }) + "\n " + this.rewardTextOrFlag,
                        (composer.consume(TypographyLocals.localTypography) as Typography).headlineMedium,
                        null,
                        0L,
                        null,
                        0,
                        Dimensions.sp(22, composer),
                        0,
                        0,
                        0,
                        composer,
                        0,
                        956
                    )
                    // Puts a 20 dp spacer between the heading and the button row.
                    Spacers.spacer(null, 0, 20, composer, 384, 3)

                    // The row spans the full width, inset by 17 dp on each side, and holds only
                    // the see-rewards button.
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(Dimensions.dp(17, composer)))
                    val rowPolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, rowPolicy, setPolicy)
                    RuntimeHelpers.setNodeValue(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materializedRow, setModifier)

                    // Records "rewardClaimed" as the current screen each time this body runs, just
                    // as branch 0 does.
                    ScreenTracker.currentScreen = "rewardClaimed"
                    if (FeatureGates.screens.contains("rewardClaimed")) {
                        val enabled = FeatureGates.enabled
                    }
                    FeatureGates.screens.contains("rewardClaimed")
                    val seeRewardsLabel = (labels.value as LocalizedLabels).getLabel("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_see_rewards")
                    // The see-rewards button here is given a fixed height of 38 dp.
                    val buttonHeight = modifier.height(Dp(Dimensions.dp(38, composer)))
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val buttonModifier = qi.a_2.o(1.0f, buttonHeight, true)
                    // The SeeRewardsAction captures all four of these values. It is rebuilt when
                    // any of them changes or when the slot is still empty, and reused otherwise.
                    val actionChanged = composer.changed(context) or composer.changed(request) or
                        composer.changed(coroutineScope) or composer.changedInstance(onResult)
                    var seeRewardsAction = composer.rememberedValue()
                    if (actionChanged || seeRewardsAction === Composer.Empty) {
                        seeRewardsAction = SeeRewardsAction(context, onResult, request, coroutineScope)
                        composer.updateRememberedValue(seeRewardsAction)
                    }
                    AppButton(
                        buttonModifier,
                        seeRewardsLabel,
                        seeRewardsAction as Function0<*>,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        ComposableLambdaFactory.remember(1732778004, ButtonLabelContent(labels, 4), composer),
                        composer,
                        0,
                        196608,
                        32760
                    )
                    // Closes the row node, the inner of the two nodes opened in this branch.
                    composer.endGroup(true)
                    // Puts 40 dp of space below the button row.
                    Spacers.spacer(null, 0, 40, composer, 384, 3)
                    // Closes the column node, which balances the startNode at the top of this
                    // branch.
                    composer.endGroup(true)
                } else {
                    // Skips the whole branch body when the composer decides not to execute it.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
