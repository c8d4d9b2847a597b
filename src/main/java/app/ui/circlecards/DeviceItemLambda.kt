/*
 * Compose lambda for a lazy list item that turns one usage record into a circular progress card.
 * Invoke unpacks the item scope, composer and changed flags, then either skips the group or builds
 * a row node by hand and places one CircularProgressItemView inside it. The row follows a fixed
 * order: start the reusable node, create or reuse it, apply measure policy, locals, key hash and
 * modifier, emit the card, then close the node with end. Kind 0 requires a non-null device and
 * reads accent colours through the composer. Any other kind accepts a null device, falls back to
 * placeholder text and uses one static accent.
 */
package app.ui.circlecards

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.codec3.CumulativeUsageResponse
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import node.ComposeNodeHolder
import unnamed.ComposeOutlines as NodeUpdates
import app.coroutine.CoroutineLauncher
import layout.Arrangement
import layout.BoxMeasurePolicyFactory
import androidx.compose.foundation.lazy.LazyItemScope
import app.progress.CardStyle
import app.progress.CircularProgressComponents
import app.progress.CircularProgressItem
import app.rewards.model.Alignment
import app.rewards.model.ComposedModifier
import app.rewards.model.ModifierCompanion
import app.theme.ColorTokens
import app.util4.AppHelpers
import c1.*

// Lazy list item that shows a usage entry as a circular progress card inside a padded row.
class DeviceItemLambda(val device: CumulativeUsageResponse?, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    // Both branches read the same three arguments: a1 as the LazyItemScope, a2 as the Composer and
    // a3 as the changed bit flags. Any kind other than 0 goes to the second branch. The function
    // returns Unit whichever branch runs.
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any {

        when (kind) {
            0 -> {

                val itemScope = a1 as LazyItemScope
                val composer = a2 as Composer
                val changed = a3 as Int

                // When shouldExecute is false, skipToGroupEnd below keeps the content emitted last
                // time instead of rebuilding the row.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {

                    // Inline row layout node
                    val horizontalPadding = AppHelpers.sdpToDp(12, composer)
                    val modifier = ModifierCompanion.instance.padding(horizontal = horizontalPadding.dp)
                    val measurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(Arrangement.start, Alignment.top, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeNodeHolder.nodeFactory
                    // Opens the row node, which stays open until composer.end(true) after the
                    // card, so everything emitted in between becomes a child of the row.
                    composer.startReusableNode()
                    // On first composition the node is created from the factory. On recomposition
                    // the existing node is reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, ComposeNodeHolder.setMeasurePolicy)
                    ComposerUtils.set(composer, localMap, ComposeNodeHolder.setLocalMap)
                    val setKeyHash = ComposeNodeHolder.setCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materialized, ComposeNodeHolder.setModifier)

                    // Kind 0 assumes the device is present: a null device throws
                    // NullPointerException here.
                    val usage = device!!

                    // A flag of "1" shows the circle as full.
                    val remainingFloat: Float
                    if (usage.unlimited == "1") {
                        remainingFloat = 1.0f
                    } else {
                        // An unparsable remaining amount becomes 0.0f. The fraction is the
                        // remaining amount divided by whatever resolveTotal returns for the parsed
                        // total and extra amount; for example, remaining "30" with resolveTotal
                        // giving 60 yields 0.5.
                        val remainingAmount = usage.remainingAmount().toFloatOrNull() ?: 0.0f
                        val totalAmount = usage.total?.toFloatOrNull()
                        val instalmentAmount = usage.extraAmount?.toFloatOrNull()
                        remainingFloat = remainingAmount / resolveTotal(totalAmount, instalmentAmount)
                    }

                    // Shown text uses the raw strings rather than the parsed floats, so values
                    // pass through unchanged. A missing unit shows "--" and a missing total shows
                    // "00".
                    val remainingValue = usage.remainingAmount()
                    val unitText = usage.unit ?: "--"
                    val totalValue = usage.total ?: "00"

                    // Example: description "Daily", extraAmount "5" and extraUnit "GB" give
                    // "Daily\n5 GB", while with only the unit the result is "Daily GB". A null
                    // description yields "---" and the extras are dropped.
                    val description = usage.description
                    val descriptionText: String = if (description != null) {
                        val builder = StringBuilder(description)
                        val extraAmount = usage.extraAmount
                        if (extraAmount != null) {
                            builder.append("\n")
                            builder.append(extraAmount)
                        }
                        val extraUnit = usage.extraUnit
                        if (extraUnit != null) {
                            builder.append(" ")
                            builder.append(extraUnit)
                        }
                        builder.toString()
                    } else {
                        "---"
                    }

                    val itemData = CircularProgressItem(
                        remainingFloat,
                        remainingValue,
                        unitText,
                        totalValue,
                        descriptionText
                    )

                    // The progress colour, the track colour and one more colour argument all come
                    // from themeAccent read through the composer. The card height is 35 sdp
                    // converted to dp.
                    val progressColor = ColorTokens.themeAccent(composer)
                    val style = CardStyle.Custom
                    val height = AppHelpers.sdpToDp(35, composer)
                    val trackColor = ColorTokens.themeAccent(composer)
                    CircularProgressComponents.CircularProgressItemView(
                        itemData,
                        height,
                        progressColor,
                        0L,
                        0.0f,
                        0,
                        1.1,
                        style,
                        0L,
                        ColorTokens.themeAccent(composer),
                        trackColor,
                        composer,
                        113246208,
                        0,
                        1656
                    )

                    // Closes the row node opened by startReusableNode; the two calls must stay
                    // paired for the group structure to match.
                    composer.end(true)

                } else {
                    composer.skipToGroupEnd()
                }
                // Function3 needs a return value, so Unit is returned whether the group ran or was
                // skipped.
                return Unit
            }
            else -> {

                // Same row scaffolding as kind 0, but nothing below assumes the device exists.
                val itemScope = a1 as LazyItemScope
                val composer = a2 as Composer
                val changed = a3 as Int

                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {

                    // Inline row layout node
                    val horizontalPadding = AppHelpers.sdpToDp(12, composer)
                    val modifier = ModifierCompanion.instance.padding(horizontal = horizontalPadding.dp)
                    val measurePolicy =
                        BoxMeasurePolicyFactory.rowMeasurePolicy(Arrangement.start, Alignment.top, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeNodeHolder.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, ComposeNodeHolder.setMeasurePolicy)
                    ComposerUtils.set(composer, localMap, ComposeNodeHolder.setLocalMap)
                    val setKeyHash = ComposeNodeHolder.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materialized, ComposeNodeHolder.setModifier)

                    // Here the device may be null, so every read goes through a safe call. The
                    // full-circle check uses CoroutineLauncher.isFlagSet on the flag instead of
                    // comparing it with "1".
                    val usage = device
                    val str1 = "--"

                    val unlimited = usage?.unlimited
                    val remainingFloat: Float
                    if (unlimited != null && CoroutineLauncher.isFlagSet(unlimited)) {
                        remainingFloat = 1.0f
                    } else {
                        // Starts at 0.0f and is replaced only when a device exists and its
                        // remaining amount parses. With a null device, both the total and the
                        // extra amount reach resolveTotal as null.
                        var remainingAmount = 0.0f
                        if (usage != null) {
                            val parsed = usage.remainingAmount().toFloatOrNull()
                            if (parsed != null) {
                                remainingAmount = parsed
                            }
                        }
                        val totalAmount = usage?.total?.toFloatOrNull()
                        val instalmentAmount = usage?.extraAmount?.toFloatOrNull()
                        remainingFloat = remainingAmount / resolveTotal(totalAmount, instalmentAmount)
                    }

                    // With no device, the card shows "00" remaining, "--" as unit, "00" as total
                    // and "---" as description.
                    val remainingValue = if (usage != null) usage.remainingAmount() else "00"
                    val unitText = usage?.unit ?: str1
                    val totalValue = usage?.total ?: "00"

                    val description = usage?.description
                    val descriptionText: String =
                        if (usage != null && description != null) {
                            val builder = StringBuilder(description)
                            val extraAmount = usage.extraAmount
                            if (extraAmount != null) {
                                builder.append("\n")
                                builder.append(extraAmount)
                            }
                            val extraUnit = usage.extraUnit
                            if (extraUnit != null) {
                                builder.append(" ")
                                builder.append(extraUnit)
                            }
                            builder.toString()
                        } else {
                            "---"
                        }

                    val itemData = CircularProgressItem(
                        remainingFloat,
                        remainingValue,
                        unitText,
                        totalValue,
                        descriptionText
                    )

                    // One static accent colour fills all three colour arguments, instead of the
                    // composer-read themeAccent used by kind 0.
                    val color = ColorTokens.accent
                    val style = CardStyle.Custom
                    CircularProgressComponents.CircularProgressItemView(
                        itemData,
                        AppHelpers.sdpToDp(35, composer),
                        color,
                        0L,
                        0.0f,
                        0,
                        1.1,
                        style,
                        0L,
                        color,
                        color,
                        composer,
                        113246592,
                        432,
                        1656
                    )

                    // Must stay paired with the startReusableNode call above, which opened the row
                    // node this closes.
                    composer.end(true)

                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
