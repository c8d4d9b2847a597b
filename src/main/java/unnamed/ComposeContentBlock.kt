/*
 * Emits Compose UI for one of three cases chosen by caseIndex when invoked with a Composer and a
 * changed mask. Case 0 builds two nested layout nodes by hand. The outer node is a row centered on
 * both axes, styled from modifier, Colors.White and Shapes.rectangle. It wraps a top-start inner
 * row that holds the title for label. Each node is created or reused, then given its measure
 * policy, locals, key hash and modifier in that order, and the nodes are closed innermost first.
 * Cases 1 and 2 hand modifier and label to other content functions.
 */
package unnamed

import graphics.Colors
import graphics.Shapes
import layout.Arrangements
import layout.RowPolicies
import node.UiNodeOps
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import ui.Alignments
import app.rewards.model.ComposedModifier
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import widgets.WidgetScreens
import c1.*

/** Composable body; [caseIndex] picks which content is emitted for [modifier] and [label]. */
class ComposeContentBlock : (Composer, Int) -> Unit {
    // 0 when built with the two-argument constructor; the four-argument one takes it explicitly.
    // Every value other than 0 and 1 falls to the else branch.
    val caseIndex: Int
    val modifier: Modifier?
    val label: String?

    constructor(modifier: Modifier?, label: String?) {
        this.caseIndex = 0
        this.modifier = modifier
        this.label = label
    }

    // ignored is never read; only modifier, label and caseIndex are stored.
    constructor(modifier: Modifier?, label: String?, ignored: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.modifier = modifier
        this.label = label
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // The first argument is bit 0 of changed and the second is whether the low two
                // bits differ from 2. For example, changed = 2 gives 0 and false, so the composer
                // may skip this body and keep its earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val background = Colors.White
                    val shape = Shapes.rectangle
                    // A null modifier falls back to EmptyModifier.instance before the white
                    // background color and rectangle shape are applied to it.
                    val outerModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.a_2.b(modifier ?: EmptyModifier.instance, background, shape),
                        1.0f
                    )
                    val outerPolicy = RowPolicies.measurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                    // The hash, locals and materialized modifier are read before
                    // startReusableNode. They are the values then written into the node.
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentLocalMap()
                    val outerMaterialized = ComposedModifier.materialize(composer, outerModifier)
                    val createNode = UiNodeOps.create
                    // Outer layout node
                    composer.startReusableNode()
                    // On first composition a fresh node is made with UiNodeOps.create. On
                    // recomposition the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeRuntime.update(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setLocals
                    ComposeRuntime.update(composer, outerLocals, setLocals)
                    val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written on insert or when the remembered value differs, so
                    // an unchanged node skips this write.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        ComposeHelpers.applyKeyHash(outerHash, composer, outerHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    ComposeRuntime.update(composer, outerMaterialized, setModifier)
                    // Inner layout node holding the label
                    val innerPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val innerHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerMaterialized = ComposedModifier.materialize(composer, EmptyModifier.instance)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(composer, innerPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        ComposeHelpers.applyKeyHash(innerHash, composer, innerHash, setCompositeKeyHash)
                    }
                    ComposeRuntime.update(composer, innerMaterialized, setModifier)
                    // The title is the only child emitted inside the inner node.
                    ComposeScreens.title(label, composer, 0)
                    // Each end(true) matches one startReusableNode, closing the inner node and
                    // then the outer. Dropping either one would leave the composer's node groups
                    // unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The delegates receive flags from updateChangedFlags(1), not the incoming changed
                // value.
                val flags = ComposeRuntime.updateChangedFlags(1)
                ComposeScreens.content(modifier, label, composer, flags)
            }
            else -> {
                val flags = ComposeRuntime.updateChangedFlags(1)
                // Any caseIndex other than 0 or 1 lands here.
                WidgetScreens.content(modifier, label, composer, flags)
            }
        }
    }
}
