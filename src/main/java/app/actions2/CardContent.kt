/*
 * Renders a card body whose layout depends on `mode` and on a progress value. With mode 0 it draws
 * a themed card and passes, as that card's content, a new instance of itself with mode 1 and the
 * same constructor arguments. The mode 1 pass reads `progress.value` and shows either a flip box
 * or a premium content layout. It hands that layout `onSelect`, `onStart` and `onEnd` wrapped in
 * callback objects cached in the composer's remembered slots, which are rebuilt only when the
 * wrapped function (or, for `onSelect`, the frame's ordinal) changes.
 */
package app.actions2

import app.actions.CallbackAdapter
import androidx.compose.foundation.layout.c_2 as SizeKt
import androidx.compose.ui.graphics.a_2 as GraphicsLayerModifierKt
import cardviews.CardFlipBox
import cardviews.PremiumCardContent
import lambdas.ComposableLambdaFactory
import material.BrushState
import material.Cards as CardElements
import model.Item
import androidx.compose.ui.Modifier
import app.rewards.model.ModifierCompanion
import app.navigation.NavigationLambda
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty as ComposerSentinels
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.ColumnScope
import styles.Palette
import unnamed.SwitchLambda
import c1.*

class CardContent(
    private val progress: State<Float>,
    private val sizeMode: CollectorCallback,
    private val modifier: Item,
    private val onSelect: (Any?) -> Unit,
    private val onStart: (Any?) -> Unit,
    private val onEnd: (Any?) -> Unit,
    private val enabled: Boolean,
    private val mode: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (mode == 0) {
            // The body runs only when the changed flags do not allow skipping; otherwise the group
            // is skipped at the else branch.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val colors: BrushState = CardElements.cardColors(Palette.standard, composer, 6)
                // The content is a copy built with mode 1, so the nested invocation takes the
                // content branch instead of drawing another card.
                val content = ComposableLambdaFactory.create(
                    1329139627,
                    CardContent(progress, sizeMode, modifier, onSelect, onStart, onEnd, enabled, 1),
                    composer
                )
                CardElements.card(
                    ModifierCompanion.instance,
                    null,
                    colors,
                    null,
                    null,
                    content,
                    composer,
                    196614,
                    26
                )
            } else {
                composer.skipToGroupEnd()
            }
            // Returning here keeps mode 0 from falling through into the content branch.
            return
        }

        // mode != 0
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The threshold is inclusive: 90.0 still shows the flip box, while 90.1 switches to
            // the premium layout.
            if (progress.value <= 90.0f) {
                val frame = sizeMode
                val empty = ComposerSentinels.EMPTY
                // Each branch has its own replace-group key, so slots remembered in one branch are
                // not read as the other's when progress crosses 90.
                composer.startReplaceGroup(1095172077)
                val flipChanged = composer.changedInstance(onSelect) or composer.changed(frame.ordinal)
                var onFlip = composer.rememberedValue()
                // An empty sentinel means this slot was never filled, so the wrapper is created
                // and stored; otherwise it is reused unless `onSelect` or the frame ordinal
                // changed.
                if (flipChanged || onFlip === empty) {
                    onFlip = SwitchLambda(8, onSelect, frame)
                    composer.updateRememberedValue(onFlip)
                }
                CardFlipBox(frame, modifier, onFlip as (Any?) -> Unit, composer, 0)
                composer.end(false)
            } else {
                val frame = sizeMode
                val empty = ComposerSentinels.EMPTY
                composer.startReplaceGroup(1095334455)
                val fill: androidx.compose.ui.Modifier = SizeKt.FillWholeMaxSize
                val layerChanged = composer.changed(1)
                // Remembered slots are read by position, so the order of these four reads (layer
                // block, flip, start, end) must stay the same on every recomposition.
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === empty) {
                    layerBlock = NavigationLambda(18)
                    composer.updateRememberedValue(layerBlock)
                }
                // The fill-max-size modifier plus the remembered layer block becomes the premium
                // layout's outer modifier, while the constructor's `modifier` item is passed
                // separately.
                val modifier2: Modifier = GraphicsLayerModifierKt.a(fill, layerBlock as (Any?) -> Unit)

                val flipChanged = composer.changedInstance(onSelect) or composer.changed(frame.ordinal)
                var onFlip = composer.rememberedValue()
                if (flipChanged || onFlip === empty) {
                    onFlip = ResultForwarder(onSelect, frame, 0)
                    composer.updateRememberedValue(onFlip)
                }
                val flipCallback = onFlip as () -> Unit

                val startChanged = composer.changedInstance(onStart)
                var startCallback = composer.rememberedValue()
                if (startChanged || startCallback === empty) {
                    startCallback = CallbackAdapter(13, onStart)
                    composer.updateRememberedValue(startCallback)
                }
                val startHandler = startCallback as (Any?) -> Unit

                val endChanged = composer.changedInstance(onEnd)
                var endCallback = composer.rememberedValue()
                if (endChanged || endCallback === empty) {
                    endCallback = CallbackAdapter(14, onEnd)
                    composer.updateRememberedValue(endCallback)
                }

                PremiumCardContent(
                    modifier2,
                    flipCallback,
                    startHandler,
                    endCallback as (Any?) -> Unit,
                    modifier,
                    enabled,
                    composer,
                    0
                )
                // Closes the group opened at 79; every `startReplaceGroup` needs this matching
                // end.
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
