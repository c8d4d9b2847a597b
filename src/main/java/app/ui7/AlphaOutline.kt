/*
 * AlphaOutline draws and composes one revealable with the same alpha, read from a State that must
 * hold a Number. drawOutline builds the revealable's shape at the rect's size, moves it to the
 * rect's top-left, and draws it in Color.b. composeContent works out dirty bits from changed and
 * skips when nothing changed. At zero alpha it emits nothing. Otherwise it emits a box faded by
 * the alpha and calls content with the rect's integer bounds and the revealable's key.
 */
package app.ui7

import androidx.compose.runtime.State

import o2.k_2

import app.rewards.model.o_2
import androidx.compose.ui.Modifier

import app.reveal.ActualRevealable
import reveal.RevealContentScope

import graphics.matrix.g_2
import androidx.compose.ui.graphics.Color

import app.util4.p3_2
import c1.*
import w1.*
import androidx.compose.ui.unit.Density

/**
 * Draws the shape of the given [revealable] filled with the current [alpha], and composes
 * the revealable's content faded by the same alpha.
 */
class AlphaOutline(
    val revealable: ActualRevealable,
    val alpha: State<*>,
) {

    fun drawOutline(drawScope: y1.e_2, density: Density) {
        val layoutDirection = drawScope.layoutDirection
        val target = revealable
        val shape = target.shape
        val rect = target.rect
        val right = rect.c
        val left = rect.a
        val bottom = rect.d
        val top = rect.b
        // The path size is (right - left, bottom - top), so a rect from (10, 20) to (110, 70)
        // gives a 100 by 50 path.
        val path = shape.createPath(ip.d_2.k(right - left, bottom - top), density, layoutDirection)
        val offset = g2.c_2.j(left, top)
        // The shape's path is created at the origin and moved to the revealable's position.
        val androidPath = path as g_2
        androidPath.h(offset)
        p3_2.k(drawScope, androidPath, Color.b, (alpha.value as Number).toFloat(), null, 24)
    }

    fun composeContent(
        modifier: Modifier,
        content: Function4<RevealContentScope, Any?, androidx.compose.runtime.Composer, Int, Any?>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var currentModifier = modifier
        composer.b0(1659413160)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        // For each input whose bits in changed are zero, the composer is asked whether it changed,
        // and the result sets the higher of two bits. The 0x30 bits are always set.
        var dirty = (if ((changed and 6) == 0) (if (composer.h(boxScope)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.j(content)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(this)) 2048 else 1024)
        }
        // Skip when none of the inputs changed.
        if ((dirty and 0x493) == 1170 && composer.D()) {
            composer.T()
        } else {
            val alphaState = alpha
            val alphaValue = (alphaState.value as Number).toFloat()
            val companion = o_2.b
            // Nothing is composed while fully transparent.
            if (alphaValue == 0F) {
                // At zero alpha a restart is registered with flag 0 and the method returns, so the
                // restart registration at the end is never reached on this path.
                val scope = composer.u()
                if (scope != null) {
                    scope.d = ContentRestartLambda(this, companion, content, changed, 0)
                    return
                }
                return
            }
            // The box's modifier uses the same alpha as the outline, so the drawn shape and the
            // content fade together.
            val boxModifier = bv.a_2.q(boxScope.b(companion), (alphaState.value as Number).toFloat())
            val measurePolicy = i0.m_2.d(p1.c_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = p1.a_2.c(composer, boxModifier)
            val nodeFactory = k_2.b
            composer.d0()
            // When composer.O is true the node is created with nodeFactory, and otherwise n0 is
            // called.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, k_2.f)
            c1.c_2.q(composer, localMap, k_2.e)
            val setCompositeKeyHash = k_2.g
            // The composite key hash is written only when composer.O is true or the stored hash
            // differs.
            if (composer.O || composer.N() != compositeKeyHash) {
                unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            c1.c_2.q(composer, materializedModifier, k_2.d)
            val target = revealable
            val rect = target.rect
            // The float edges are truncated by toInt, so a left edge of 10.7 becomes 10.
            val left = rect.a.toInt()
            val top = rect.b.toInt()
            val right = rect.c.toInt()
            val bottom = rect.d.toInt()
            val bounds = l3.k_2(left, top, right, bottom)
            // Only the content's part of the dirty bits is passed on.
            content.invoke(RevealContentScope(bounds), target.key, composer, dirty and 0x380)
            composer.q(true)
            // Once content is emitted, the restart uses the companion modifier instead of the one
            // passed in.
            currentModifier = companion
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ContentRestartLambda(this, currentModifier, content, changed, 1)
        }
    }
}
