package app.dailyreward2

import androidx.compose.foundation.layout.c_2
import claims.ClaimViewModel
import common.DayCells
import common.Dimens
import layout.Arrangements
import layout.RowPolicies
import material.Dividers
import node.NodeOps
import rewards.DailyReward
import runtime.ComposeUtil
import androidx.compose.runtime.Composer
import runtime.Composers
import spacing.Spacers
import theme.Colors
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import unnamed.ComposeOutlines
import c1.*

/**
 * The daily-reward week (RewardListContent's row): the first commit's DashboardComposable variant 0
 * (app/dailyreward2/DashboardComposable.kt), its constructor and branch moved here whole as that file stays out of the
 * build (DashboardComposable forwards its variant 0 here). Days 1-3 and 4-6 in rows with dividers, then day 7 with a
 * footer; a reward's colour is its tileColor, its title its value (*guess*: the first commit read color and title).
 */
class CollectorCallback(
    rewards: List<*>,
    claimedFlags: ArrayList<*>,
    today: String,
    progress: String,
    @JvmField val flag: Boolean,
    rewardKey: String,
    claimViewModel: ClaimViewModel,
) : Function3<Any?, Any?, Any?, Any?> {
    private val subject: Any? = rewards
    private val partner: Any? = claimedFlags
    private val detail: Any? = today
    private val extra: Any? = progress
    private val auxiliary: Any? = rewardKey
    private val provider: Any? = claimViewModel

    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val empty = Composers.empty
        val provider = this.provider
        val auxiliary = this.auxiliary
        val extra = this.extra
        val detail = this.detail
        val partner = this.partner
        val subject = this.subject
        // Indices 0 through 6 of rewards and claimedFlags are read without bounds checks,
        // so both lists need at least seven entries or this throws
        // IndexOutOfBoundsException. Every claimedFlags entry must be a Boolean and every
        // reward a DailyReward, or the casts throw. A reward with no color falls back to
        // "#c55b99".
        val rewards = subject as List<*>
        val claimedFlags = partner as ArrayList<*>
        val today = detail as String
        val progress = extra as String
        val rewardKey = auxiliary as String
        val claimViewModel = provider as ClaimViewModel
        val composer = composerArg as Composer
        val changed = flagsArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val root = ModifierRoot.INSTANCE
            val topRowModifier = c_2.d(root, 1.0f)
            val start = Arrangements.start
            val centerVertically = Alignments.centerVertically
            val topRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            val topRowKeyHash = composer.compoundKeyHash
            val topRowLocalMap = composer.currentLocalMap()
            val topRowMaterialized = ModifierMaterializer.materialize(composer, topRowModifier)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeUtil.set(composer, topRowPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            ComposeUtil.set(composer, topRowLocalMap, setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != topRowKeyHash) {
                ComposeOutlines.update(topRowKeyHash, composer, topRowKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            ComposeUtil.set(composer, topRowMaterialized, setModifier)
            val rowScope = layout.RowScopeInstance
            val dayOneModifier = with(rowScope) { root.weight(1.0f, true) }
            val top = Alignments.top
            val dayOnePolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val dayOneKeyHash = composer.compoundKeyHash
            val dayOneLocalMap = composer.currentLocalMap()
            val dayOneMaterialized = ModifierMaterializer.materialize(composer, dayOneModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, dayOnePolicy, setMeasurePolicy)
            ComposeUtil.set(composer, dayOneLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dayOneKeyHash) {
                ComposeOutlines.update(dayOneKeyHash, composer, dayOneKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, dayOneMaterialized, setModifier)
            val dayOneColor = (rewards[0] as DailyReward).tileColor ?: "#c55b99"
            val dayOneClaimed = claimedFlags[0] as Boolean
            val dayOneDay = (rewards[0] as DailyReward).day
            // Only the first day also requires that it has not been claimed yet.
            val dayOneActive = today.contains(dayOneDay ?: "", false) && progress != "0" &&
                !(claimedFlags[0] as Boolean)
            val dayOneTitle = (rewards[0] as DailyReward).value ?: ""
            // The label is "Day " plus the reward's day. For example, day "3" gives "Day
            // 3", and a null day gives "Day " with a trailing space.
            val dayOneLabel = "Day " + ((rewards[0] as DailyReward).day ?: "")
            // The handler is rebuilt only when progress, rewardKey or claimViewModel
            // change, or on first composition while the slot still holds Composers.empty.
            // Otherwise the same instance is reused, because flag and the reward's own
            // fields are not keys.
            val dayOneChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var dayOneHandler = composer.rememberedValue()
            if (dayOneChanged || dayOneHandler === empty) {
                // The last argument is the zero-based day index, 0 for day one through 6
                // for day seven. It must match the index used to read this cell's reward
                // and claimed flag, or a click acts on a different day than the one shown.
                dayOneHandler = DayClickHandler(progress, rewardKey, claimViewModel, 0)
                composer.updateRememberedValue(dayOneHandler)
            }
            val onDayOneClick = dayOneHandler as Function1<*, *>
            val showFlag = flag
            DayCells.dayCell(
                dayOneClaimed, dayOneActive, dayOneTitle, dayOneLabel, showFlag, null, onDayOneClick,
                dayOneColor, composer, 0, 32,
            )
            // Closes the day-one cell node. Each startReusableNode needs exactly one
            // matching end(true), or the next cells would attach to the wrong parent.
            composer.end(true)
            val dividerModifier = c_2.r(root, Dimens.dp(17, composer))
            val thickness = Dimens.dp(1, composer)
            val dividerColor = Colors.divider
            Dividers.divider(dividerModifier, thickness, dividerColor, composer, 384, 0)
            val dayTwoModifier = with(rowScope) { root.weight(1.0f, true) }
            val dayTwoPolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val dayTwoKeyHash = composer.compoundKeyHash
            val dayTwoLocalMap = composer.currentLocalMap()
            val dayTwoMaterialized = ModifierMaterializer.materialize(composer, dayTwoModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, dayTwoPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, dayTwoLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dayTwoKeyHash) {
                ComposeOutlines.update(dayTwoKeyHash, composer, dayTwoKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, dayTwoMaterialized, setModifier)
            val dayTwoColor = (rewards[1] as DailyReward).tileColor ?: "#c55b99"
            val dayTwoClaimed = claimedFlags[1] as Boolean
            val dayTwoDay = (rewards[1] as DailyReward).day
            // A day is active only when today's text contains the reward's day and
            // progress is not exactly the string "0". Any other progress value passes,
            // including an empty string.
            val dayTwoActive = today.contains(dayTwoDay ?: "", false) && progress != "0"
            val dayTwoTitle = (rewards[1] as DailyReward).value ?: ""
            val dayTwoLabel = "Day " + ((rewards[1] as DailyReward).day ?: "")
            val dayTwoChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var dayTwoHandler = composer.rememberedValue()
            if (dayTwoChanged || dayTwoHandler === empty) {
                dayTwoHandler = DayClickHandler(progress, rewardKey, claimViewModel, 1)
                composer.updateRememberedValue(dayTwoHandler)
            }
            DayCells.dayCell(
                dayTwoClaimed, dayTwoActive, dayTwoTitle, dayTwoLabel, showFlag, null,
                dayTwoHandler as Function1<*, *>, dayTwoColor, composer, 0, 32,
            )
            composer.end(true)
            Dividers.divider(
                c_2.r(root, Dimens.dp(17, composer)), Dimens.dp(1, composer), dividerColor, composer, 384,
                0,
            )
            val dayThreeModifier = with(rowScope) { root.weight(1.0f, true) }
            val dayThreePolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val dayThreeKeyHash = composer.compoundKeyHash
            val dayThreeLocalMap = composer.currentLocalMap()
            val dayThreeMaterialized = ModifierMaterializer.materialize(composer, dayThreeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, dayThreePolicy, setMeasurePolicy)
            ComposeUtil.set(composer, dayThreeLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dayThreeKeyHash) {
                ComposeOutlines.update(dayThreeKeyHash, composer, dayThreeKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, dayThreeMaterialized, setModifier)
            val dayThreeColor = (rewards[2] as DailyReward).tileColor ?: "#c55b99"
            val dayThreeClaimed = claimedFlags[2] as Boolean
            val dayThreeDay = (rewards[2] as DailyReward).day
            val dayThreeActive = today.contains(dayThreeDay ?: "", false) && progress != "0"
            val dayThreeTitle = (rewards[2] as DailyReward).value ?: ""
            val dayThreeLabel = "Day " + ((rewards[2] as DailyReward).day ?: "")
            val dayThreeChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var dayThreeHandler = composer.rememberedValue()
            if (dayThreeChanged || dayThreeHandler === empty) {
                dayThreeHandler = DayClickHandler(progress, rewardKey, claimViewModel, 2)
                composer.updateRememberedValue(dayThreeHandler)
            }
            DayCells.dayCell(
                dayThreeClaimed, dayThreeActive, dayThreeTitle, dayThreeLabel, showFlag, null,
                dayThreeHandler as Function1<*, *>, dayThreeColor, composer, 0, 32,
            )
            composer.end(true)
            // Closes the first row, which holds days one to three with a divider between
            // each pair.
            composer.end(true)
            Spacers.gap(19, composer, 6)
            val middleRowModifier = c_2.d(root, 1.0f)
            val middleRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            val middleRowKeyHash = composer.compoundKeyHash
            val middleRowLocalMap = composer.currentLocalMap()
            val middleRowMaterialized = ModifierMaterializer.materialize(composer, middleRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, middleRowPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, middleRowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != middleRowKeyHash) {
                ComposeOutlines.update(middleRowKeyHash, composer, middleRowKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, middleRowMaterialized, setModifier)
            val dayFourModifier = with(rowScope) { root.weight(1.0f, true) }
            val dayFourPolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val dayFourKeyHash = composer.compoundKeyHash
            val dayFourLocalMap = composer.currentLocalMap()
            val dayFourMaterialized = ModifierMaterializer.materialize(composer, dayFourModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, dayFourPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, dayFourLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dayFourKeyHash) {
                ComposeOutlines.update(dayFourKeyHash, composer, dayFourKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, dayFourMaterialized, setModifier)
            val dayFourColor = (rewards[3] as DailyReward).tileColor ?: "#c55b99"
            val dayFourClaimed = claimedFlags[3] as Boolean
            val dayFourDay = (rewards[3] as DailyReward).day
            val dayFourActive = today.contains(dayFourDay ?: "", false) && progress != "0"
            val dayFourTitle = (rewards[3] as DailyReward).value ?: ""
            val dayFourLabel = "Day " + ((rewards[3] as DailyReward).day ?: "")
            val dayFourChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var dayFourHandler = composer.rememberedValue()
            if (dayFourChanged || dayFourHandler === empty) {
                dayFourHandler = DayClickHandler(progress, rewardKey, claimViewModel, 3)
                composer.updateRememberedValue(dayFourHandler)
            }
            DayCells.dayCell(
                dayFourClaimed, dayFourActive, dayFourTitle, dayFourLabel, showFlag, null,
                dayFourHandler as Function1<*, *>, dayFourColor, composer, 0, 32,
            )
            composer.end(true)
            Dividers.divider(
                c_2.r(root, Dimens.dp(17, composer)), Dimens.dp(1, composer), dividerColor, composer, 384,
                0,
            )
            val dayFiveModifier = with(rowScope) { root.weight(1.0f, true) }
            val dayFivePolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val dayFiveKeyHash = composer.compoundKeyHash
            val dayFiveLocalMap = composer.currentLocalMap()
            val dayFiveMaterialized = ModifierMaterializer.materialize(composer, dayFiveModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, dayFivePolicy, setMeasurePolicy)
            ComposeUtil.set(composer, dayFiveLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != dayFiveKeyHash) {
                ComposeOutlines.update(dayFiveKeyHash, composer, dayFiveKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, dayFiveMaterialized, setModifier)
            val dayFiveColor = (rewards[4] as DailyReward).tileColor ?: "#c55b99"
            val dayFiveClaimed = claimedFlags[4] as Boolean
            val dayFiveDay = (rewards[4] as DailyReward).day
            val dayFiveActive = today.contains(dayFiveDay ?: "", false) && progress != "0"
            val dayFiveTitle = (rewards[4] as DailyReward).value ?: ""
            val dayFiveLabel = "Day " + ((rewards[4] as DailyReward).day ?: "")
            val dayFiveChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var dayFiveHandler = composer.rememberedValue()
            if (dayFiveChanged || dayFiveHandler === empty) {
                dayFiveHandler = DayClickHandler(progress, rewardKey, claimViewModel, 4)
                composer.updateRememberedValue(dayFiveHandler)
            }
            DayCells.dayCell(
                dayFiveClaimed, dayFiveActive, dayFiveTitle, dayFiveLabel, showFlag, null,
                dayFiveHandler as Function1<*, *>, dayFiveColor, composer, 0, 32,
            )
            composer.end(true)
            Dividers.divider(
                c_2.r(root, Dimens.dp(17, composer)), Dimens.dp(1, composer), dividerColor, composer, 384,
                0,
            )
            val daySixModifier = with(rowScope) { root.weight(1.0f, true) }
            val daySixPolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val daySixKeyHash = composer.compoundKeyHash
            val daySixLocalMap = composer.currentLocalMap()
            val daySixMaterialized = ModifierMaterializer.materialize(composer, daySixModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, daySixPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, daySixLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != daySixKeyHash) {
                ComposeOutlines.update(daySixKeyHash, composer, daySixKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, daySixMaterialized, setModifier)
            val daySixColor = (rewards[5] as DailyReward).tileColor ?: "#c55b99"
            val daySixClaimed = claimedFlags[5] as Boolean
            val daySixDay = (rewards[5] as DailyReward).day
            val daySixActive = today.contains(daySixDay ?: "", false) && progress != "0"
            val daySixTitle = (rewards[5] as DailyReward).value ?: ""
            val daySixLabel = "Day " + ((rewards[5] as DailyReward).day ?: "")
            val daySixChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var daySixHandler = composer.rememberedValue()
            if (daySixChanged || daySixHandler === empty) {
                daySixHandler = DayClickHandler(progress, rewardKey, claimViewModel, 5)
                composer.updateRememberedValue(daySixHandler)
            }
            DayCells.dayCell(
                daySixClaimed, daySixActive, daySixTitle, daySixLabel, showFlag, null,
                daySixHandler as Function1<*, *>, daySixColor, composer, 0, 32,
            )
            composer.end(true)
            // Closes the second row, which holds days four to six.
            composer.end(true)
            Spacers.gap(17, composer, 6)
            // The seventh day gets its own row below the two rows of three and is the only
            // cell given a footer. A null footer becomes an empty string.
            val daySevenFooter = (rewards[6] as DailyReward).footer ?: ""
            val daySevenModifier = c_2.d(root, 1.0f)
            val daySevenPolicy = RowPolicies.rowPolicy(start, top, composer, 0)
            val daySevenKeyHash = composer.compoundKeyHash
            val daySevenLocalMap = composer.currentLocalMap()
            val daySevenMaterialized = ModifierMaterializer.materialize(composer, daySevenModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, daySevenPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, daySevenLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != daySevenKeyHash) {
                ComposeOutlines.update(daySevenKeyHash, composer, daySevenKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, daySevenMaterialized, setModifier)
            val daySevenColor = (rewards[6] as DailyReward).tileColor ?: "#c55b99"
            val daySevenClaimed = claimedFlags[6] as Boolean
            val daySevenDay = (rewards[6] as DailyReward).day
            val daySevenActive = today.contains(daySevenDay ?: "", false) && progress != "0"
            val daySevenTitle = (rewards[6] as DailyReward).value ?: ""
            val daySevenLabel = "Day " + ((rewards[6] as DailyReward).day ?: "")
            val daySevenChanged = composer.changed(progress) or composer.changed(rewardKey) or
                composer.changedInstance(claimViewModel)
            var daySevenHandler = composer.rememberedValue()
            if (daySevenChanged || daySevenHandler === empty) {
                daySevenHandler = DayClickHandler(progress, rewardKey, claimViewModel, 6)
                composer.updateRememberedValue(daySevenHandler)
            }
            DayCells.dayCell(
                daySevenClaimed, daySevenActive, daySevenTitle, daySevenLabel, showFlag, daySevenFooter,
                daySevenHandler as Function1<*, *>, daySevenColor, composer, 0, 0,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
