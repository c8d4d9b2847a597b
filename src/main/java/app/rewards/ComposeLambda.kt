/*
 * Implements one two-argument function object whose integer kind selects which composable body it
 * runs. Every branch casts the first argument to Composer and the second to Int, so a caller
 * passing other types gets a ClassCastException instead of a render. Icon and image branches first
 * ask the composer whether they may skip and call skipToGroupEnd when they may. Screen branches
 * forward straight to another composable with RuntimeUtils.updateChangedFlags(1) and do no skip
 * check of their own. The kind is fixed at construction, so one instance always draws the same
 * content.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import c1.materializeModifier
import node.ComposeUiNode
import com.telmetec.R
import app.dashboard3.requestNotificationPermission
import app.dashboard3.showSheetHost
import app.dashboard3.showShopScreen
import app.dailyreward2.DailyRewardScreen
import app.config.productDetailScreen
import app.config2.LoadingIndicator
import app.codec2.ErrorBanner
import app.shop.shopScreen
import app.shop.showComingSoon
import app.ui.PromotionalBanner
import app.ui.compose.ViewModelContent
import app.usage.CallsDetailsScreen
import app.usage.RecordsScreen
import app.usage.TransactionRecordsScreen
import app.usage.UsageScaffoldScreen
import app.usage.UsageSummaryScreen
import actions.showVasMainScreen
import app.rewards.ui.ScreenUtils
import material.IconComposables
import layout.RowMeasurePolicies
import runtime.RuntimeUtils
import kotlin.coroutines.CoroutineContext
import c1.*

class ComposeLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    // Only kind is kept; the arity argument is accepted and then dropped, so instances built
    // through either constructor behave the same for the same kind.
    constructor(arity: Int, kind: Int) : this(kind)

    // Each branch returns Unit, so callers get no value back. Kinds 10, 16, 17 and 18, negative
    // kinds and kinds above 28 all reach the else branch and show showComingSoon.
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // The skip test: with changed = 2, (2 and 3) is 2, so the first argument is false and
            // the force bit (2 and 1) is 0, which lets the composer skip. With changed = 3, (3 and
            // 3) is 3, so the body runs. Kinds 0 to 4 are identical: a cross icon sized from
            // ScreenUtils.getDimensionInDp(38) with no content description.
            0 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { val painter = IconComposables.painterResource(R.drawable.cross_icon, composer, 0); val size = ScreenUtils.getDimensionInDp(38, composer); IconComposables.Icon(painter, null, Modifier.size(size), 0L, composer, 48, 8) } else { composer.skipToGroupEnd() }; return Unit }
            1 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { val painter = IconComposables.painterResource(R.drawable.cross_icon, composer, 0); val size = ScreenUtils.getDimensionInDp(38, composer); IconComposables.Icon(painter, null, Modifier.size(size), 0L, composer, 48, 8) } else { composer.skipToGroupEnd() }; return Unit }
            2 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { val painter = IconComposables.painterResource(R.drawable.cross_icon, composer, 0); val size = ScreenUtils.getDimensionInDp(38, composer); IconComposables.Icon(painter, null, Modifier.size(size), 0L, composer, 48, 8) } else { composer.skipToGroupEnd() }; return Unit }
            3 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { val painter = IconComposables.painterResource(R.drawable.cross_icon, composer, 0); val size = ScreenUtils.getDimensionInDp(38, composer); IconComposables.Icon(painter, null, Modifier.size(size), 0L, composer, 48, 8) } else { composer.skipToGroupEnd() }; return Unit }
            4 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { val painter = IconComposables.painterResource(R.drawable.cross_icon, composer, 0); val size = ScreenUtils.getDimensionInDp(38, composer); IconComposables.Icon(painter, null, Modifier.size(size), 0L, composer, 48, 8) } else { composer.skipToGroupEnd() }; return Unit }
            // Screen branches read arg2 only to cast it. Its value is ignored, and the flags
            // passed on come from RuntimeUtils.updateChangedFlags(1) whatever the caller sent.
            5 -> { val composer = arg1 as Composer; arg2 as Int; CallsDetailsScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            6 -> { val composer = arg1 as Composer; arg2 as Int; UsageSummaryScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            7 -> { val composer = arg1 as Composer; arg2 as Int; RecordsScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            8 -> { val composer = arg1 as Composer; arg2 as Int; TransactionRecordsScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            9 -> { val composer = arg1 as Composer; arg2 as Int; UsageScaffoldScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            11 -> { val composer = arg1 as Composer; arg2 as Int; ViewModelContent(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            12 -> { val composer = arg1 as Composer; arg2 as Int; PromotionalBanner(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            13 -> { val composer = arg1 as Composer; arg2 as Int; productDetailScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            14 -> { val composer = arg1 as Composer; arg2 as Int; DailyRewardScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            15 -> { val composer = arg1 as Composer; arg2 as Int; showVasMainScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            19 -> {
                val composer = arg1 as Composer; val changed = arg2 as Int
                // When the composer may skip, skipToGroupEnd in the else branch moves past the
                // row's group, so the node created here is kept from the previous composition.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Emits a row layout node holding the search icon and a spacer
                    val measurePolicy: MeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    // The key hash and composition locals are read before the node is started, so
                    // they describe the enclosing position and not the new node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition (inserting) a new ComposeUiNode is built from the
                    // factory. On later passes useNode reuses the node already in that slot.
                    composer.startReusableNode()
                    if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                    // Updater.set writes to the node only when inserting or when the value differs
                    // from the remembered one, so an unchanged measure policy or locals map causes
                    // no node update.
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insert or when the remembered
                    // value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) { unnamed.ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash) }
                    // The materialized modifier is applied last, after the policy, locals and key
                    // hash are in place.
                    androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Everything emitted between starting and ending the node becomes a child of
                    // this row. Here that is a 13-unit search image with an empty description,
                    // followed by the loading indicator.
                    IconComposables.Image(IconComposables.painterResource(R.drawable.search_icon, composer, 0), "", Modifier.size(ScreenUtils.getDimensionInDp(13, composer)), null, null, 0.0f, null, composer, 48, 120)
                    LoadingIndicator(3, composer, 6)
                    // endNode must pair with the startReusableNode above; without it, later emits
                    // would nest inside this row.
                    composer.endNode()
                } else { composer.skipToGroupEnd() }
                return Unit
            }
            // Unlike kinds 0 to 4, this cross icon has the content description "close" and no size
            // modifier, so its size comes from Icon's own handling.
            20 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { IconComposables.Icon(IconComposables.painterResource(R.drawable.cross_icon, composer, 0), "close", null, 0L, composer, 48, 12) } else { composer.skipToGroupEnd() }; return Unit }
            21 -> { val composer = arg1 as Composer; arg2 as Int; showShopScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            22 -> { val composer = arg1 as Composer; arg2 as Int; requestNotificationPermission(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            23 -> { val composer = arg1 as Composer; arg2 as Int; showSheetHost(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            // The modifier comes from yp.c_2.F applied to a bare Modifier, and the right-arrow
            // image is drawn with it.
            24 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { val modifier = yp.c_2.F(Modifier); IconComposables.Image(IconComposables.painterResource(R.drawable.right_arrow, composer, 0), "", modifier, null, null, 0.0f, null, composer, 432, 120) } else { composer.skipToGroupEnd() }; return Unit }
            // Kinds 25 and 26 are identical: a calendar image with an empty description and no
            // modifier.
            25 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { IconComposables.Image(IconComposables.painterResource(R.drawable.calender_image, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124) } else { composer.skipToGroupEnd() }; return Unit }
            26 -> { val composer = arg1 as Composer; val changed = arg2 as Int; if (composer.shouldExecute((changed and 3) != 2, changed and 1)) { IconComposables.Image(IconComposables.painterResource(R.drawable.calender_image, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124) } else { composer.skipToGroupEnd() }; return Unit }
            27 -> { val composer = arg1 as Composer; arg2 as Int; ErrorBanner(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            28 -> { val composer = arg1 as Composer; arg2 as Int; shopScreen(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
            else -> { val composer = arg1 as Composer; arg2 as Int; showComingSoon(RuntimeUtils.updateChangedFlags(1), composer); return Unit }
        }
    }
}
