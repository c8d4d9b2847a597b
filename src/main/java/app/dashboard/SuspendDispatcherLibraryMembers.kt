package app.dashboard

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import flowcontrol.AbortFlowException
import geometry.PackedOffset
import graphics.PackedColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nodes.DrawInvalidation
import offsetanimation.AnimateOffsetTask
import ripple.RippleAlpha
import ripple.RippleContainers
import ripple.RippleModifierNode
import ripple.RippleNode
import ripplestate.StateLayer
import scrolling.OffsetAnimator

/**
 * The collectors R8 had merged into SuspendDispatcher from library internals: kotlinx.coroutines' takeWhile collector
 * (kind 9), Compose foundation's text-magnifier position animation (17: snaps unless both offsets are specified and y
 * changed) and material-ripple's interaction collectors (22, and every kind outside 0-22). The served libraries have them
 * and nothing in the app constructs SuspendDispatcher with these kinds, so this file stays out of the build
 * (build/left-out.txt); SuspendDispatcher keeps the app's kinds.
 */
class SuspendDispatcherLibraryMembers(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : FlowCollector<Any?> {

    /**
     * A press lazily creates the container and starts an effect with the current color and pressed
     * alpha. The effect is stored so that a later Release or Cancel can finish it. Release and
     * Cancel do nothing when no effect is stored. All other interactions go to the state layer in
     * the scope passed as `argument`.
     */
    private fun handleRippleInteraction(value: Any?) {
        val interaction = value as Interaction
        val node = target as RippleNode
        if (interaction is PressInteraction.Press) {
            var container = node.container
            // The container is created once per node and reused for later presses.
            if (container == null) {
                container = RippleContainers.create(node.hostView)
                node.container = container
            }
            val effect = container.rippleFor(node)
            effect.start(
                interaction,
                node.bounded,
                node.size,
                node.radius,
                (node.color.value as PackedColor).value,
                (node.rippleAlpha.value as RippleAlpha).pressedAlpha,
                node.invalidateCallback
            )
            node.currentEffect.value = effect
        } else if (interaction is PressInteraction.Release) {
            node.currentEffect.value?.finish()
        } else if (interaction is PressInteraction.Cancel) {
            node.currentEffect.value?.finish()
        } else {
            val scope = argument as CoroutineScope
            node.stateLayer.handleInteraction(interaction, scope)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> {
                // Passes values downstream while the predicate holds, then aborts the flow.
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (argument as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value failing the predicate is not forwarded; collection ends with
                    // this exception instead.
                    throw AbortFlowException(this)
                }
            }
            17 -> {
                val packed = (value as PackedOffset).packed
                val animator = target as OffsetAnimator
                // Animate only when both offsets are specified and the y component changed.
                if (((animator.current() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animator.current() as PackedOffset).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (argument as CoroutineScope).launch(block = AnimateOffsetTask(animator, packed, null))
                } else {
                    // Reached when either value matches the masked constant or the low-half floats
                    // are equal. The position is set at once and no coroutine is launched.
                    animator.snapTo(PackedOffset(packed))
                }
            }
            22 -> handleRippleInteraction(value)
            else -> {
                // Press interactions reach the node at once when it is attached and are queued
                // otherwise. Any other interaction goes to a state layer that is created on first
                // use.
                val interaction = value as Interaction
                val node = target as RippleModifierNode
                if (interaction is PressInteraction) {
                    if (node.attached) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = argument as CoroutineScope
                    var stateLayer = node.stateLayer
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.bounded, node.rippleAlpha)
                        // Drawing is invalidated only when the state layer is created; later
                        // interactions reuse it.
                        DrawInvalidation.invalidate(node)
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, scope)
                }
            }
        }
    }
}
