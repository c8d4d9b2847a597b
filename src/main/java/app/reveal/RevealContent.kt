/*
 * Composes the reveal overlay as one box. A modifier chain adds a semantics lambda, the alpha from
 * animationAlpha, a graphics layer and a draw block, and then the box emits the outgoing and
 * incoming revealables. The revealable in onFinished animates from Gone to Visible and the one in
 * onError from Visible to Gone, both with the spec cast from animationJob.aspectRatio. The
 * semantics lambda and the RevealDrawBlock are kept in the composer; each is replaced when the
 * value read back is the sentinel, and the draw block also when any of its four inputs changed.
 */
package app.reveal

import app.animation.AnimationJob
import app.common.ComposeLambdas
import app.revealanimation.AnimatedRevealable
import app.revealanimation.RevealDrawBlock
import app.revealanimation.RevealVisibility
import app.revealutil.RevealAnimations
import p1.c
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

class RevealContent(
    private val animationJob: AnimationJob,
    deviceId: DeviceId,
    private val onFinished: androidx.compose.runtime.State<ActualRevealable?>,
    private val onError: androidx.compose.runtime.State<ActualRevealable?>,
    private val modifier: Modifier,
    private val scrimColor: k1.b_2,
    private val animationAlpha: androidx.compose.runtime.State<Float>,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Only the low two bits of changed are tested; for any value other than 2 the full body
        // runs regardless of composer.D().
        if ((changed and 3) == 2 && composer.D()) {
            composer.T()
        } else {
            composer.Z(1375019616)
            var semanticsBlock: Any? = composer.N()
            val empty = c1.m_2.a
            // A new ComposeLambdas(9) is created and stored through k0 only when the sentinel
            // comes back, so later passes reuse the same lambda instance.
            if (semanticsBlock == empty) {
                semanticsBlock = ComposeLambdas(9)
                composer.k0(semanticsBlock)
            }
            val semantics = semanticsBlock as (Any?) -> Unit
            composer.q(false)
            val alphaModifier = bv.a_2.q(
                w2.n_2.a(modifier, false, semantics)
                    .c(androidx.compose.foundation.layout.c_2.c),
                animationAlpha.value,
            )
            val animationJob = this.animationJob
            // If aspectRatio is not a b0.m_2, this throws ClassCastException before any revealable
            // is animated.
            val animationSpec = animationJob.aspectRatio as b0.m_2
            val previous = onError
            composer.Z(1433182701)
            // The current revealable animates in, the previous one animates out.
            val current = onFinished.value
            composer.Z(-454144874)
            // A null state gives no animated revealable, so that slot emits no content below.
            val currentAnimated: AnimatedRevealable? = if (current == null) {
                null
            } else {
                RevealAnimations.rememberAnimatedRevealable(
                    current,
                    RevealVisibility.Gone,
                    RevealVisibility.Visible,
                    animationSpec,
                    composer,
                )
            }
            composer.q(false)
            val previousValue = previous.value
            composer.Z(-454137962)
            val previousAnimated: AnimatedRevealable? = if (previousValue == null) {
                null
            } else {
                RevealAnimations.rememberAnimatedRevealable(
                    previousValue,
                    RevealVisibility.Visible,
                    RevealVisibility.Gone,
                    animationSpec,
                    composer,
                )
            }
            composer.q(false)
            // Density is read from the composer on each pass and is one of the inputs that forces
            // a new draw block.
            val density = composer.l(p2.s1_2.h) as Density
            val layerModifier = androidx.compose.ui.graphics.a_2.b(
                alphaModifier,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                false,
                65535,
            )
            composer.Z(-454127648)
            // Boolean or does not short-circuit, so all four h calls run on every pass even after
            // one has returned true.
            val anyChanged = composer.h(animationJob) or
                composer.h(previousAnimated) or
                composer.h(density) or
                composer.h(currentAnimated)
            var drawBlock: Any? = composer.N()
            if (anyChanged || drawBlock == empty) {
                drawBlock = RevealDrawBlock(animationJob, previousAnimated, currentAnimated, density, 0)
                composer.k0(drawBlock)
            }
            val draw = drawBlock as (Any?) -> Unit
            composer.q(false)
            val drawModifier = androidx.compose.ui.draw.a_2.a(layerModifier, draw)

            // Box layout node holding both revealables.
            val measurePolicy = i0.m_2.d(p1.c_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, drawModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setCompositeKeyHash = o2.k_2.g
            // The key hash is written only when composer.O is set or the value read back differs
            // from compositeKeyHash.
            if (composer.O || composer.N() != compositeKeyHash) {
                unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            composer.Z(-1674640063)
            val content = scrimColor
            // Previous content is emitted before current, so the incoming revealable comes last in
            // the box.
            if (previousAnimated != null) {
                composer.Z(-1674639879)
                previousAnimated.Content(null, content, composer, 6)
                composer.q(false)
            }
            composer.q(false)
            composer.Z(-1674637759)
            if (currentAnimated != null) {
                composer.Z(-1674637575)
                currentAnimated.Content(null, content, composer, 6)
                composer.q(false)
            }
            z0.j0_2.d(composer, false, true, false)
        }
    }
}
