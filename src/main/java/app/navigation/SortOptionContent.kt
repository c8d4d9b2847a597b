/*
 * Renders one bordered, clickable option box for a sort or filter list, with the label source
 * chosen by kind. Kind 0 takes an optional String, kind 1 takes the optional text of a LabelData
 * passed through formatText, and any other kind takes a required String. Each branch clips a
 * modifier to source, gives it a 1-dp border in color first, passes it through a call with last
 * and source, and adds a remembered click action. It then emits a Box layout node by hand and
 * draws the label centered. Because callback and icon are untyped and cast per kind, a value of
 * the wrong type for its kind throws ClassCastException.
 */
package app.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import app.theme.ColorTokens
import common.CallbackInvoker
import unnamed.ComposeHelpers
import filteractions.SelectValueAction
import app.util4.AppHelpers
import labels.LabelData
import layout.BoxLayout
import node.NodeSetters
import resources.ResourceHelpers
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.NodeUpdater
import androidx.compose.ui.graphics.Shape
import sortactions.ClickForwarder
import text.TextStyle
import text.TextStyles
import androidx.compose.material3.Typography
import theme.LocalTypography
import app.rewards.model.Alignment
import ui.ComposedModifiers
import app.rewards.model.ModifierCompanion
import app.forms.TextComposables
import c1.*

class SortOptionContent(
    @JvmField val source: Shape,
    @JvmField val first: Long,
    @JvmField val last: Long,
    @JvmField val callback: Function<*>,
    @JvmField val icon: Any?,
    @JvmField val label: Boolean,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {

    // Every kind reads changed the same way: bit 0, and whether the low two bits equal 2, feed
    // shouldExecute, and the else branch skips the group.
    override fun invoke(composer: Composer, changed: Int) {
        // kind picks one of three label sources; every value other than 0 and 1 takes the last
        // branch.
        when (kind) {
            0 -> {
                // Kind 0 expects a no-argument callback and a nullable String label; a null label
                // leaves the box empty.
                val filterType = callback as () -> Unit
                val questionType = icon as String?
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Clipping comes first in the chain, followed by the 27-sdp size call and the
                    // border, which is drawn with the same source shape.
                    val b = ModifierCompanion.empty
                    val sized = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.c_2.f(
                            b.clip(source),
                            AppHelpers.sdpToDp(27, composer)
                        )
                    )
                    // first holds a packed Compose color value, and toULong keeps its bits for
                    // Color's ULong-based constructor. The border width is fixed at 1 dp.
                    val stroke = BorderStroke(androidx.compose.ui.unit.Dp(1f), androidx.compose.ui.graphics.Color(first.toULong()))
                    val padded = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.b(
                            sized.border(stroke.width, stroke.brush, source),
                            last,
                            source
                        ),
                        15f, 0.0f, 2
                    )
                    // The click wrapper is cached and replaced only when the callback instance
                    // changes, so recompositions with the same callback keep the same wrapper
                    // object.
                    val callbackChanged = composer.changed(filterType)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick == ComposerCompanion.Empty) {
                        onClick = CallbackInvoker(filterType, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    // Remembered values are typed Any?, hence the cast back to a no-argument
                    // function.
                    val clickable = androidx.compose.foundation.d_2.b(padded, null, onClick as () -> Unit, 7)

                    // Box node hosting the option label
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, because materialize resolves composed modifiers against the
                    // current composition.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, clickable)
                    val factory = NodeSetters.nodeFactory
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only its properties are set again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals and modifier are each applied through their own
                    // setter, while the key hash below gets its own check.
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    // The composite key hash is kept in the slot table and reapplied only on
                    // insertion or when the stored value no longer matches the current compound
                    // key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, hashSetter)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

                    // Separate replace-group keys for the null and non-null label let the slot
                    // table tell the two shapes apart when the label appears or disappears.
                    if (questionType == null) {
                        composer.startReplaceGroup(-135055121)
                        // The group is empty: no text is drawn, but the box keeps its size, border
                        // and click handling from the modifier.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-135055120)
                        val center = Alignment.center
                        val aligned = androidx.compose.foundation.layout.a_2.a.a(b, center)
                        val style: TextStyle
                        // label true gives headlineSmall resized to 12 sdp in accent, and false
                        // gives plain bodySmall in muted. Each style read sits in its own keyed
                        // group.
                        if (label) {
                            composer.startReplaceGroup(319837814)
                            style = TextStyles.copy(
                                (composer.consume(LocalTypography.local) as Typography).headlineSmall,
                                0L, AppHelpers.sdpToSp(12, composer), null, null, 0L, 0, 0L, null,
                                16777213
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(319952018)
                            style = (composer.consume(LocalTypography.local) as Typography).bodySmall
                            composer.end(false)
                        }
                        TextComposables.styledText(
                            questionType, style, aligned,
                            if (label) ColorTokens.accent else ColorTokens.muted,
                            null, 0, 0L, 0, 0, 0, composer, 0, 1008
                        )
                        composer.end(false)
                    }
                    // end(true) closes the node opened by startReusableNode, finishing the Box.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 1 differs from kind 0 in four ways: a taller 32-sdp box, the numbers 15f and 5f
            // in the next modifier call, a ClickForwarder wrapper, and a LabelData label whose
            // text is formatted before display.
            1 -> {
                val filterType = callback as () -> Unit
                val labelData = icon as LabelData?
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val b = ModifierCompanion.empty
                    val sized = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.c_2.f(
                            b.clip(source),
                            AppHelpers.sdpToDp(32, composer)
                        )
                    )
                    val stroke = BorderStroke(androidx.compose.ui.unit.Dp(1f), androidx.compose.ui.graphics.Color(first.toULong()))
                    val padded = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.a_2.b(
                            sized.border(stroke.width, stroke.brush, source),
                            last,
                            source
                        ),
                        15f, 5f
                    )
                    val callbackChanged = composer.changed(filterType)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick == ComposerCompanion.Empty) {
                        // This wrapper is cached as in kind 0, keyed only on the callback
                        // instance.
                        onClick = ClickForwarder(filterType, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    // The cast is needed because remembered values are typed Any?.
                    val clickable = androidx.compose.foundation.d_2.b(padded, null, clickAction, 7)

                    // Box node hosting the option label
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, clickable)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, hashSetter)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

                    // Both a null LabelData and a LabelData with null text leave the box empty.
                    val questionType = labelData?.text
                    if (questionType == null) {
                        composer.startReplaceGroup(-1067961748)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1067961747)
                        // A nested group wraps the formatted text; both groups are closed by the
                        // two end(false) calls after the text.
                        composer.startReplaceGroup(-34449215)
                        val s = ResourceHelpers.formatText(questionType)
                        val center = Alignment.center
                        val aligned = androidx.compose.foundation.layout.a_2.a.a(b, center)
                        val style: TextStyle
                        // The style rule matches kind 0: label true picks 12-sdp headlineSmall in
                        // accent, and false picks bodySmall in muted.
                        if (label) {
                            composer.startReplaceGroup(479876432)
                            style = TextStyles.copy(
                                (composer.consume(LocalTypography.local) as Typography).headlineSmall,
                                0L, AppHelpers.sdpToSp(12, composer), null, null, 0L, 0, 0L, null,
                                16777213
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(479998572)
                            style = (composer.consume(LocalTypography.local) as Typography).bodySmall
                            composer.end(false)
                        }
                        TextComposables.styledText(
                            s, style, aligned,
                            if (label) ColorTokens.accent else ColorTokens.muted,
                            null, 0, 0L, 0, 0, 0, composer, 0, 1008
                        )
                        composer.end(false)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The remaining kinds expect a (String) -> Unit callback and a non-null String, so
                // a null icon fails the cast, unlike the optional labels of kinds 0 and 1.
                val filterType = callback as (String) -> Unit
                val questionType = icon as String
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val b = ModifierCompanion.empty
                    val sized = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.c_2.f(
                            b.clip(source),
                            AppHelpers.sdpToDp(27, composer)
                        )
                    )
                    val stroke = BorderStroke(androidx.compose.ui.unit.Dp(1f), androidx.compose.ui.graphics.Color(first.toULong()))
                    val padded = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.b(
                            sized.border(stroke.width, stroke.brush, source),
                            last,
                            source
                        ),
                        15f, 0.0f, 2
                    )
                    // The wrapper is keyed on both values because SelectValueAction captures the
                    // callback and the label string; a cached wrapper would otherwise keep an old
                    // value.
                    val keysChanged = composer.changed(filterType) or composer.changed(questionType)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick == ComposerCompanion.Empty) {
                        onClick = SelectValueAction(filterType, questionType, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.d_2.b(padded, null, onClick as () -> Unit, 7)

                    // Box node hosting the option label
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, clickable)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, hashSetter)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

                    // This kind always has a label, so the text is drawn without a null-check
                    // group.
                    val aligned = androidx.compose.foundation.layout.a_2.a.a(b, Alignment.center)
                    val style: TextStyle
                    // The style groups use their own keys: label true gives 12-sdp headlineSmall
                    // in accent, and false gives bodySmall in muted.
                    if (label) {
                        composer.startReplaceGroup(-1172004184)
                        style = TextStyles.copy(
                            (composer.consume(LocalTypography.local) as Typography).headlineSmall,
                            0L, AppHelpers.sdpToSp(12, composer), null, null, 0L, 0, 0L, null,
                            16777213
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1171897916)
                        style = (composer.consume(LocalTypography.local) as Typography).bodySmall
                        composer.end(false)
                    }
                    TextComposables.styledText(
                        questionType, style, aligned,
                        if (label) ColorTokens.accent else ColorTokens.muted,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1008
                    )
                    // This closes the Box node; no label group is open at this point.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
