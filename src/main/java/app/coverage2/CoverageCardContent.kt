/*
 * Builds a Compose card inside a column scope, with rows in this order: a header with a logo and
 * an icon button, a localized title, a location pin with the given label, a subtitle, and a
 * signal-strength caption with its level. The class is itself the composable lambda. The
 * constructor captures the texts, the logo resource, the click callback and the labels, and invoke
 * writes nodes straight into the Composer. Each layout node follows the same steps: build a
 * measure policy, read the key hash and composition locals, materialize the modifier, start or
 * reuse the node, apply the setters, emit children, then call endNode. The outer column opens
 * first and closes last, so every row nests inside it in emission order.
 */
package app.coverage2

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import spacing.AppUtils
import app.forms.TextComposables
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.rewards.model.Alignment
import app.rewards.model.ComposedModifier
import app.rewards.model.ModifierCompanion
import app.theme.ColorTokens
import app.util4.AppHelpers
import com.telmetec.R
import common.CoroutineLauncher
import layout.Arrangements
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnPolicies
import layout.RowPolicies
import androidx.compose.material3.Typography
import material.ButtonDefaults
import material.LocalTypography
import node.ComposeNodeHolder
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import text.TextStyle
import unnamed.ForwardingAction
import unnamed.RuntimeUtils
import c1.*

class CoverageCardContent(
    private val subtitle: String,
    private val logoResId: Int,
    private val onClick: () -> Unit,
    private val strings: Lazy<LocalizedLabels>,
    private val locationLabel: String,
) : (ColumnScope, Composer, Int) -> Unit {
    // Called by the composition with the change flags for this lambda. Nodes are emitted in a
    // fixed order, and that order is what lets the Composer match them to the previous pass's
    // slots on recomposition.
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Skips the whole body when the Composer says nothing needs redoing. For flags 16, (16 and
        // 1) is 0 and (16 and 17) equals 16, so both arguments are off; flags 17 passes 1 and
        // true. After skipToGroupEnd the method returns without emitting anything.
        if (!composer.shouldExecute(flags and 1, (flags and 17) != 16)) {
            composer.skipToGroupEnd()
            return
        }
        // The icon button below converts the same 17 units, so the card padding and the button
        // size come from one value on one scale.
        val cardPadding = AppHelpers.sdpToDp(17, composer)
        // Every child modifier below starts from this base value. The location and signal rows use
        // it unchanged.
        val modifier = ModifierCompanion.instance

        // card column
        val columnModifier = c_2.d(b_2.k(modifier, cardPadding), 1.0f)
        // Column policy that places children from the top and aligns them to the start edge.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.start, composer, 0)
        // The key hash, locals and materialized modifier are captured before the node opens, so
        // they reflect this column's position in its parent group.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifier.materialize(composer, columnModifier)
        // Fetched once and reused for all five layout nodes: the column plus the header, title,
        // location and signal rows.
        val nodeFactory = ComposeNodeHolder.nodeFactory
        composer.startReusableNode()
        // On the first composition at this position a new node is created; on later passes the
        // node from the previous pass is reused and only receives the setters.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNodeHolder.setMeasurePolicy
        ComposerUtils.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeNodeHolder.setCompositionLocals
        ComposerUtils.set(composer, columnLocals, setLocals)
        val setKeyHash = ComposeNodeHolder.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs. For
        // example, a column whose compoundKeyHash changed gets updated, while an unchanged one
        // skips the write.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            RuntimeUtils.updateNodeInt(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeNodeHolder.setModifier
        ComposerUtils.set(composer, columnMaterialized, setModifier)

        // header row: logo and action button
        val headerModifier = c_2.d(modifier, 1.0f)
        val centerVertically = Alignment.centerVertically
        // Row policy that spreads children across the width with space between them and centres
        // them vertically, so the logo and button sit at opposite ends.
        val headerPolicy = RowPolicies.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap()
        val headerMaterialized = ComposedModifier.materialize(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerUtils.set(composer, headerPolicy, setMeasurePolicy)
        ComposerUtils.set(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            RuntimeUtils.updateNodeInt(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        ComposerUtils.set(composer, headerMaterialized, setModifier)
        // Logo drawn from logoResId with content description "logo". Its modifier chain receives
        // the values converted from 21 and 32 units.
        CoroutineLauncher.image(
            CoroutineLauncher.painter(logoResId, composer, 0),
            "logo",
            c_2.r(c_2.f(modifier, AppHelpers.sdpToDp(21, composer)), AppHelpers.sdpToDp(32, composer)),
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120,
        )
        val clickAction = onClick
        // A new forwarding wrapper is built only when composer.changed reports a different
        // onClick, or when the slot still holds ComposerEmpty.marker on first composition.
        // Otherwise the stored wrapper is reused, so the button receives the same instance across
        // passes.
        val actionChanged = composer.changed(clickAction)
        var rememberedAction = composer.rememberedValue()
        if (actionChanged || rememberedAction == ComposerEmpty.marker) {
            rememberedAction = ForwardingAction(clickAction, 25)
            composer.updateRememberedValue(rememberedAction)
        }
        // The remembered value is cast back to a function type. The button's icon comes from
        // StringResolver.iconContent, and its size is the value converted from 17 units.
        ButtonDefaults.iconButton(
            rememberedAction as () -> Unit,
            c_2.n(modifier, AppHelpers.sdpToDp(17, composer)),
            false,
            null,
            StringResolver.iconContent,
            composer,
            196608,
            28,
        )
        // Closes the header row. Later emissions are still children of the column, which stays
        // open until the end.
        composer.endNode(true)
        AppUtils.LoadingIndicator(6, composer, 6)

        // "current location" title row
        val titleRowModifier = c_2.d(modifier, 1.0f)
        val startArrangement = Arrangements.start
        val topAlignment = Alignment.top
        val titlePolicy = RowPolicies.measurePolicy(startArrangement, topAlignment, composer, 0)
        val titleKeyHash = composer.compoundKeyHash
        val titleLocals = composer.currentCompositionLocalMap()
        val titleMaterialized = ComposedModifier.materialize(composer, titleRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerUtils.set(composer, titlePolicy, setMeasurePolicy)
        ComposerUtils.set(composer, titleLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
            RuntimeUtils.updateNodeInt(titleKeyHash, composer, titleKeyHash, setKeyHash)
        }
        ComposerUtils.set(composer, titleMaterialized, setModifier)
        // The first read of strings.value initializes the LocalizedLabels. The later read for the
        // signal caption reuses the same instance.
        val title = strings.value.getLabel("Coverage_Map_Screen_lbl_your_current_location")
        val typographyKey = LocalTypography.key
        // Takes the theme's bodyMedium with its font size replaced by sdpToSp(14). The subtitle
        // below is built with identical copy arguments, so the title and subtitle look the same.
        TextComposables.styledText(
            title,
            TextStyle.copy(
                (composer.consume(typographyKey) as Typography).bodyMedium,
                0L,
                AppHelpers.sdpToSp(14, composer),
                null,
                null,
                0L,
                0,
                0L,
                null,
                16777213,
            ),
            null,
            0L,
            null,
            5,
            0L,
            0,
            0,
            0,
            composer,
            0,
            988,
        )
        composer.endNode(true)
        AppUtils.LoadingIndicator(6, composer, 6)

        // location row: pin icon and location label
        val locationPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48)
        val locationKeyHash = composer.compoundKeyHash
        val locationLocals = composer.currentCompositionLocalMap()
        val locationMaterialized = ComposedModifier.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerUtils.set(composer, locationPolicy, setMeasurePolicy)
        ComposerUtils.set(composer, locationLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != locationKeyHash) {
            RuntimeUtils.updateNodeInt(locationKeyHash, composer, locationKeyHash, setKeyHash)
        }
        ComposerUtils.set(composer, locationMaterialized, setModifier)
        // Pin icon from R.drawable.location_parent with content description "location_parent",
        // sized by the value converted from 13 units.
        CoroutineLauncher.image(
            CoroutineLauncher.painter(R.drawable.location_parent, composer, 0),
            "location_parent",
            c_2.n(modifier, AppHelpers.sdpToDp(13, composer)),
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120,
        )
        AppUtils.LoadingIndicator(4, composer, 6)
        // The value under the typography key is cast to Typography. Any other provided type throws
        // ClassCastException here.
        val labelStyle = (composer.consume(typographyKey) as Typography).bodySmall
        // The location label keeps bodySmall unchanged, so it follows the theme's small text size
        // rather than a scaled one.
        TextComposables.styledText(locationLabel, labelStyle, null, 0L, null, 5, 0L, 2, 2, 0, composer, 113246208, 604)
        // Closes the location row. The subtitle that follows sits directly in the column, between
        // the location row and the signal row.
        composer.endNode(true)
        AppUtils.LoadingIndicator(20, composer, 6)
        val subtitleStyle = TextStyle.copy(
            (composer.consume(typographyKey) as Typography).bodyMedium,
            0L,
            AppHelpers.sdpToSp(14, composer),
            null,
            null,
            0L,
            0,
            0L,
            null,
            16777213,
        )
        TextComposables.styledText(subtitle, subtitleStyle, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
        AppUtils.LoadingIndicator(4, composer, 6)

        // signal strength row
        val signalPolicy = RowPolicies.measurePolicy(startArrangement, topAlignment, composer, 0)
        val signalKeyHash = composer.compoundKeyHash
        val signalLocals = composer.currentCompositionLocalMap()
        val signalMaterialized = ComposedModifier.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerUtils.set(composer, signalPolicy, setMeasurePolicy)
        ComposerUtils.set(composer, signalLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != signalKeyHash) {
            RuntimeUtils.updateNodeInt(signalKeyHash, composer, signalKeyHash, setKeyHash)
        }
        ComposerUtils.set(composer, signalMaterialized, setModifier)
        // Caption and level both use bodySmall with the font size replaced by sdpToSp(10).
        TextComposables.styledText(
            strings.value.getLabel("Coverage_Map_Screen_lbl_signal_strength"),
            TextStyle.copy(
                (composer.consume(typographyKey) as Typography).bodySmall,
                0L,
                AppHelpers.sdpToSp(10, composer),
                null,
                null,
                0L,
                0,
                0L,
                null,
                16777213,
            ),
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
            1020,
        )
        AppUtils.VerticalSpacer(2, 0, composer, 6, 2)
        // The level text comes from no input: it is "Fair" when LanguageManager.isEnglish() is
        // true and the fixed non-English string otherwise, drawn in ColorTokens.signalFairColor.
        TextComposables.styledText(
            if (LanguageManager.isEnglish()) "Fair" else "\u0645\u0646\u0635\u0641\u0627\u0646\u06c1",
            TextStyle.copy(
                (composer.consume(typographyKey) as Typography).bodySmall,
                0L,
                AppHelpers.sdpToSp(10, composer),
                null,
                null,
                0L,
                0,
                0L,
                null,
                16777213,
            ),
            null,
            ColorTokens.signalFairColor,
            null,
            0,
            0L,
            0,
            0,
            0,
            composer,
            3072,
            1012,
        )
        // The first endNode closes the signal row and the second closes the outer column. Every
        // startReusableNode above must be matched by one endNode, or the node tree is left
        // unbalanced.
        composer.endNode(true)
        composer.endNode(true)
    }
}
