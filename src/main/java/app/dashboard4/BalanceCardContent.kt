/*
 * Draws one row of the balance card: the balance text, its currency text, and a small button
 * placed either before them (showTopUp true) or after them (showTopUp false). The button appears
 * only when FeatureFlags.isEnabled() and isPrepaid both hold, and it runs a remembered
 * BalanceActionCallback of kind 0 or 1. While the view model's isLoading is true, a loading
 * indicator can take its place. Both text sizes follow the balance string's length and isPrepaid.
 * Each run of the body also sends a "balance" analytics event built from the text the shared Ref
 * holders contain at that moment.
 */
package app.dashboard4

import android.content.Context
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import app.analytics4.AnalyticsTracker
import app.analytics4.FeatureFlags
import text.TextStyle
import z2.a
import app.home.HomeViewModel2
import app.launcher.CoroutineLauncher
import app.spacing.Spacers
import app.theme.AppColors
import app.forms.TextComposables
import app.util4.AppHelpers
import layout.Arrangements
import layout.RowPolicies
import material.Typography
import material.TypographyLocals
import compose.node.NodeSetters
import compose.runtime.ComposeRuntime
import compose.runtime.Composer
import compose.runtime.ComposerDefaults
import compose.ui.Alignments
import compose.ui.ModifierMaterializer
import compose.ui.ModifierRoot
import kotlin.jvm.internal.Ref
import unnamed.NodeKeyHelper
import c1.*

class BalanceCardContent(
    val showTopUp: Boolean,
    val isPrepaid: Boolean,
    val viewModel: HomeViewModel2,
    val msisdn: String,
    val balanceText: Ref.ObjectRef<String>,
    val currencyText: Ref.ObjectRef<String>,
    contextLazy: Lazy<Context>,
) : Function2<Composer, Int, Unit> {
    // Kept untyped and cast back to Lazy only when the analytics event is sent, so the Context is
    // resolved there and not at construction.
    val contextLazy: Any = contextLazy

    override fun invoke(p1: Composer, p2: Int) {
        val viewModel = viewModel
        val loading = viewModel.isLoading
        val composer = p1
        // The body runs unless the low two bits of p2 equal 2 and the composer allows skipping;
        // otherwise skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
            val rowHeight = AppHelpers.scaledDp(20, composer)
            val modifier = ModifierRoot.instance
            val rowModifier = SizeKt.height(modifier, rowHeight)
            // The children are laid out from the start and centred vertically in a row 20 scaled
            // dp high.
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = NodeSetters.factory
            // The row node is created on first composition and reused afterwards, then its measure
            // policy, local map and modifier are updated. The key hash is rewritten only when
            // inserting or when it differs from the remembered one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeKeyHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, materialized, NodeSetters.setModifier)
            val showTopUp = showTopUp
            val isPrepaid = isPrepaid
            val msisdn = msisdn
            val empty = ComposerDefaults.empty
            // Every path from here opens exactly one replace group, and the empty fallbacks all
            // share key 669407478, so the end after this block always has one group to close.
            if (showTopUp) {
                if (FeatureFlags.isEnabled() && isPrepaid) {
                    composer.startReplaceGroup(678910559)
                    Spacers.horizontalSpace(5, composer, 6)
                    // The button is emitted only while this read of loading, taken inside its own
                    // group, is false.
                    if (!(state.StateReaders.collectInGroup(composer, -1640662906, loading, composer) as Boolean)) {
                        composer.startReplaceGroup(679122134)
                        // The callback is remembered and rebuilt only when the view model instance
                        // or msisdn changes, or on first composition when the slot still holds the
                        // empty marker.
                        val changed = composer.changedInstance(viewModel) or composer.changed(msisdn)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = BalanceActionCallback(viewModel, msisdn, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        z0.k8_2.j(
                            onClick as Function0<*>,
                            SizeKt.size(modifier, AppHelpers.scaledDp(13, composer)),
                            false,
                            null,
                            BalanceCardLambdas.topButtonContent,
                            composer,
                            196608,
                            28,
                        )
                        composer.end(false)
                    } else {
                        // Loading is read a second time: when true the indicator shows; otherwise
                        // an empty group keeps the start and end calls paired.
                        if (ComposeRuntime.collectAsState(loading, composer).value as Boolean) {
                            composer.startReplaceGroup(680740179)
                            CoroutineLauncher.loadingIndicator(0, composer)
                        } else {
                            composer.startReplaceGroup(669407478)
                        }
                        composer.end(false)
                    }
                    // Closes the flag-and-prepaid group; a second spacer with the same arguments
                    // mirrors the one before the button.
                    composer.end(false)
                    Spacers.horizontalSpace(5, composer, 6)
                } else {
                    composer.startReplaceGroup(669407478)
                }
            } else {
                composer.startReplaceGroup(669407478)
            }
            composer.end(false)

            val balanceRef = balanceText
            val balance = balanceRef.element
            val typographyLocal = TypographyLocals.localTypography
            val balanceBaseStyle = (composer.consume(typographyLocal) as Typography).headlineLarge
            // Longer balance strings get smaller text
            val balanceSize = when {
                // Trace: a non-prepaid balance of length 8 fails the first test and gets 18. A
                // prepaid balance of length 7 fails every test before the fourth and gets 18. Any
                // balance of 9 or more characters, such as "Rs 1,234.56" with 11, falls to 15.
                // Each branch reads its size in its own keyed group, so switching branches
                // replaces that group.
                balanceRef.element.length < 8 && !isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640589041, 20, composer, false)
                balanceRef.element.length < 9 && !isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640585265, 18, composer, false)
                balanceRef.element.length < 7 ->
                    GroupHelpers.textSizeInGroup(composer, -1640582513, 20, composer, false)
                balanceRef.element.length < 8 && isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640578769, 18, composer, false)
                else ->
                    GroupHelpers.textSizeInGroup(composer, -1640576753, 15, composer, false)
            }
            val balanceStyle = TextStyle.a(balanceBaseStyle, 0L, balanceSize, null, null, 0L, 0, 0L, null, 16777213)
            val textColor = AppColors.primaryText
            TextComposables.styledText(balance, balanceStyle, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)

            val currencyModifier = PaddingKt.m(modifier, 0.0f, 2.0f, 1)
            val currencyRef = currencyText
            val currency = currencyRef.element
            val currencyBaseStyle = (composer.consume(typographyLocal) as Typography).headlineLarge
            // Currency size is chosen by the balance length, not the currency's own. For a
            // non-prepaid balance, under 8 characters gives 15 and 8 or more gives 12. For a
            // prepaid one, under 7 gives 15, exactly 7 gives 12, and 8 or more reaches the
            // isPrepaid branch and gets 10.
            val currencySize = when {
                balanceRef.element.length < 8 && !isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640555857, 15, composer, false)
                balanceRef.element.length < 9 && !isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640552081, 12, composer, false)
                balanceRef.element.length < 7 ->
                    GroupHelpers.textSizeInGroup(composer, -1640549329, 15, composer, false)
                balanceRef.element.length < 8 && isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640545585, 12, composer, false)
                isPrepaid ->
                    GroupHelpers.textSizeInGroup(composer, -1640540785, 10, composer, false)
                else ->
                    GroupHelpers.textSizeInGroup(composer, -1640542801, 12, composer, false)
            }
            TextComposables.styledText(
                currency,
                TextStyle.a(currencyBaseStyle, 0L, currencySize, null, null, 0L, 0, 0L, null, 16777213),
                currencyModifier,
                textColor,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                3456,
                1008,
            )

            // Runs on every execution of this body, recompositions included. Every "Rs" is dropped
            // from the balance before the trimmed parts are joined, so "Rs 250" and ".75" send
            // "250.75".
            AnalyticsTracker.track(
                (contextLazy as Lazy<*>).value as Context,
                "balance",
                balanceRef.element.replace("Rs", "").trim() + currencyRef.element.trim(),
            )

            // This block is the after-the-currency version of the button block above, with a kind
            // 1 callback. Here loading is read with collectAsState directly, not inside its own
            // group.
            if (!showTopUp) {
                composer.startReplaceGroup(683614189)
                if (FeatureFlags.isEnabled() && isPrepaid) {
                    composer.startReplaceGroup(683709576)
                    Spacers.horizontalSpace(5, composer, 6)
                    if (!(ComposeRuntime.collectAsState(loading, composer).value as Boolean)) {
                        composer.startReplaceGroup(683876418)
                        val changed = composer.changedInstance(viewModel) or composer.changed(msisdn)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = BalanceActionCallback(viewModel, msisdn, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        z0.k8_2.j(
                            onClick as Function0<*>,
                            SizeKt.size(modifier, AppHelpers.scaledDp(13, composer)),
                            false,
                            null,
                            BalanceCardLambdas.bottomButtonContent,
                            composer,
                            196608,
                            28,
                        )
                        composer.end(false)
                    } else {
                        if (ComposeRuntime.collectAsState(loading, composer).value as Boolean) {
                            composer.startReplaceGroup(685575435)
                            CoroutineLauncher.loadingIndicator(0, composer)
                        } else {
                            composer.startReplaceGroup(669407478)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(669407478)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(669407478)
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The R8 outline this row reads its text sizes through: textSizeInGroup = sdp-compose's [value].ssp read inside its own
 * replace group [key] (ended as a node when [isNode]).
 */
private object GroupHelpers {
    fun textSizeInGroup(composer: Composer, key: Int, value: Int, valueComposer: Composer, isNode: Boolean): androidx.compose.ui.unit.TextUnit {
        // Every caller in this file passes isNode false, so the group is closed with
        // endReplaceGroup and endNode is not reached from here.
        composer.startReplaceGroup(key)
        val size = dimens.Dimens.ssp(value, valueComposer)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return size
    }
}
