/*
 * Adapts several composable calls to a two-argument function, with kind choosing which one runs
 * and action handed to it. invoke casts its first argument to Composer, then forwards action to a
 * shared composable for kinds 0 to 4 and any kind outside 0 to 6, or emits content inline for
 * kinds 5 and 6. The secondary constructors fix kind at 5 and 6.
 */
package app.dalmera.ui

import actions.ActionContent
import app.config.ComposeScreens
import app.ui.offers.OffersScreenUtils
import app.compose.WalletPaymentSectionHost
import buttons.ButtonContentLambda
import androidx.compose.runtime.Composer
import i0.k1_2
import app.help.ui.RewardsScreen
import semantics.SemanticsLambda
import unnamed.ComposeOutlines
import z0.k8_2
import c1.*

class ComposeLambda(
    flags: Int,
    val kind: Int,
    val action: () -> Unit,
) : Function2<Any?, Int, Unit> {
    // Kind 5 only calls Z with a fixed key and then q(false), adding nothing between them.
    constructor(action: () -> Unit, ignore: Long) : this(0, 5, action)
    constructor(action: () -> Unit) : this(0, 6, action)
    override fun invoke(composerArg: Any?, changed: Int): Unit {
        when (kind) {
            // A composerArg that is not a Composer fails here, or in any other branch, with
            // ClassCastException.
            0 -> ActionBarSlot(action, composerArg as Composer, c1.c_2.u(1))
            1 -> ComposeScreens.callHelplineButton(action, composerArg as Composer, c1.c_2.u(1))
            2 -> ActionContent(action, composerArg as Composer, c1.c_2.u(1))
            3 -> OffersScreenUtils.SaveButtonBar(action, composerArg as Composer, c1.c_2.u(1))
            4 -> RewardsScreen(action, composerArg as Composer, c1.c_2.u(1))
            5 -> {
                val composer = composerArg as Composer
                // Infix and binds tighter than !=, so the second argument is (changed and 3) != 2:
                // changed = 2 gives false, 3 gives true. When Q returns false, only T runs.
                if (composer.Q(changed and 0b1, changed and 0b11 != 0b10)) {
                    composer.Z(297214772)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (composer.Q(changed and 0b1, changed and 0b11 != 0b10)) {
                    // full-width row holding the settings button
                    val companion = p1.o_2.b
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                    val measurePolicy = k1_2.a(i0.h_2.e, p1.c_2.k, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, fillModifier)
                    val factory = o2.k_2.b
                    composer.d0()
                    // Exactly one of m(factory) and n0() runs, picked by composer.O, before the
                    // layout values are written.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // store the key hash when inserting or when it changed
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    val labelNeedsUpdate = composer.h("Go To Settings")
                    var semanticsBlock = composer.N()
                    // A new SemanticsLambda(24) is built and stored with k0 only when h reports
                    // true for the label or N() returns the c1.m_2.a marker; otherwise the object
                    // from N() is reused.
                    if (labelNeedsUpdate || semanticsBlock == c1.m_2.a) {
                        semanticsBlock = SemanticsLambda(24)
                        composer.k0(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val buttonModifier = w2.n_2.a(companion, false, semanticsBlock as Function1<Any?, Unit>)
                    val content = k1.h_2.d(513621729, ButtonContentLambda(13), composer)
                    k8_2.h(action, buttonModifier, false, null, null, null, null, content, composer, 805306368)
                    // q(true) follows the button call, so any new content for this row belongs
                    // before it.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            else -> {
                val composer = composerArg as Composer
                WalletPaymentSectionHost(
                    action,
                    composer,
                    c1.c_2.u(1),
                )
            }
        }
    }
}
