/*
 * Composable lambda whose behaviour is fixed by the slot chosen at construction. The composer
 * always arrives as the first argument. Slot 0 also reads change flags from the second argument,
 * while slot 1 ignores it and forwards flags of its own. In slot 0 the box node is opened before
 * the card is emitted and closed after it, which makes the card a child of the box.
 */
package app.ui2

import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import lambdas.ComposableLambdaFactory
import app.ixvivan.ScreenContentLambda
import layout.BoxPolicies
import app.login.scoreboard.ScoreBoardItemResponse
import material.Cards
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import runtime.ComposerEmpty as RememberDefaults
import unnamed.KeyHashUpdater
import app.theme.ColorTokens
import ui.Alignments
import app.ui.BaseModifier
import ui.ModifierMaterializer
import app.util4.AppHelpers
import c1.*

/**
 * Scoreboard content: slot 0 lays out a padded box holding a disabled full-width button,
 * slot 1 recomposes the scoreboard section.
 */
class ContentSlotLambda private constructor(
    private val slot: Int,
    private val scoreboard: ScoreBoardItemResponse,
) : Function2<Any?, Any?, Any?> {

    // Public entry for slot 0, the padded card layout.
    constructor(scoreboard: ScoreBoardItemResponse) : this(0, scoreboard)

    // The int argument only selects the second slot; its value is not used.
    constructor(scoreboard: ScoreBoardItemResponse, marker: Int) : this(1, scoreboard)

    override fun invoke(param1: Any?, param2: Any?): Any {
        when (slot) {
            0 -> {
                val composer = param1 as Composer
                val flags = param2 as Int
                // Passes the low bit of flags and whether the low two bits differ from 2, so flags
                // 2 gives 0 and false and flags 3 gives 1 and true. When this returns false, the
                // whole group is skipped in the else branch.
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val verticalPadding = AppHelpers.sdpToDp(5, composer)
                    val baseModifier = BaseModifier.INSTANCE
                    val surfaceMod = PaddingKt.padding(baseModifier, 0f, verticalPadding, 1)
                    val measurePolicy = BoxPolicies.boxPolicy(Alignments.DEFAULT, false)
                    // Key hash, locals and the materialized modifier are read before the node
                    // starts, so they can be written into it below.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, surfaceMod)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Emits the box node and applies its policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // A new node is created on the first composition. On recomposition the
                    // existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposerUtils.updateNode(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, so unchanged recompositions skip this write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The card spans the full width and is 30 scaled units high, and its corners
                    // below use a radius of 10.
                    val cardMod = SizeKt.height(
                        SizeKt.fillMaxWidth(baseModifier, 1f),
                        AppHelpers.sdpToDp(30, composer),
                    )
                    val shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(AppHelpers.sdpToDp(10, composer)))
                    val colors = Cards.cardColors(ColorTokens.buttonColor, composer, 6)
                    // EMPTY means nothing has been remembered yet, so the no-op click handler is
                    // created once and the same instance is reused on every recomposition.
                    var onClick = composer.rememberedValue()
                    if (onClick == RememberDefaults.EMPTY) {
                        // DefaultValueProvider(1), whose case 1 gives Unit (app/flow2/DefaultValueProvider.java does not build).
                        onClick = { Unit }
                        composer.updateRememberedValue(onClick)
                    }
                    // The third argument, false, keeps the card disabled. Its content is
                    // remembered under a fixed key and renders the scoreboard through
                    // ScreenContentLambda.
                    Cards.ClickableCard(
                        onClick as Function0<*>,
                        cardMod,
                        false,
                        shape,
                        colors,
                        null,
                        null,
                        ComposableLambdaFactory
                            .rememberLambda(-1907653434, ScreenContentLambda(scoreboard, 17), composer),
                        composer,
                        100663686,
                        224,
                    )
                    // Closes the reusable node opened above, which ends the box after its card
                    // child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Slot 1 ignores param2 and passes freshly computed flags to ScoreBoardItem.
                val composer = param1 as Composer
                val tick = ComposerUtils.updateChangedFlags(1)
                AppHelpers.ScoreBoardItem(scoreboard, composer, tick)
                return Unit
            }
        }
    }
}
