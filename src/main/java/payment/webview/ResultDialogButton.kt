package payment.webview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import c1.m_2
import androidx.compose.runtime.Composer
import i0.h_2
import i0.k1_2
import o2.k_2
import unnamed.ComposeOutlines
import w2.n_2
import z0.k8_2
import c1.*
import androidx.compose.runtime.MutableState

/**
 * The payment web view's message dialog, its confirm button (a row holding a text button labelled from the captured
 * labels): the first commit's app.screen.lambda.ComposeLambdaDispatcher branch 3, moved here whole as that file's other
 * branches stay out of the build (ComposeLambdaDispatcher forwards branch 3 here). Its click is the first commit's
 * DispatchLambda kind 28 (ResultDialogAction), its semantics app.ixvivan.ScreenCallbacks kind 19 (ResultDialogSemantics).
 */
class ResultDialogButton(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val baseModifier = p1.o_2.b
        val empty = m_2.a
                val viewModel = second as androidx.lifecycle.ViewModel
                val firstState = third as MutableState<Any?>
                val secondState = fourth as MutableState<Any?>
                val lazyValue = first
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val rowPolicy = k1_2.a(h_2.e, p1.c_2.k, composer, 54)
                    // The key hash and locals are read before d0 opens the node. They are written
                    // after it, so this order must stay.
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, rowModifier)
                    val constructor = k_2.b
                    composer.d0()
                    // When composer.O is true the node is created from the constructor; otherwise
                    // n0 is called on the existing one.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, k_2.f)
                    c1.c_2.q(composer, localMap, k_2.e)
                    val setKeyHash = k_2.g
                    // The key hash is written only for a new node or when the stored value
                    // differs, so an unchanged hash costs no write.
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, k_2.d)
                    val lazyChanged = composer.j(lazyValue)
                    var semanticsValue = composer.N()
                    if (lazyChanged || semanticsValue === empty) {
                        semanticsValue = ResultDialogSemantics(lazyValue!!)
                        composer.k0(semanticsValue)
                    }
                    val buttonModifier = n_2.a(baseModifier, false, semanticsValue as (SemanticsPropertyReceiver) -> Unit)
                    val viewModelChanged = composer.j(viewModel)
                    var clickValue = composer.N()
                    if (viewModelChanged || clickValue === empty) {
                        // Keyed on viewModel alone. firstState and secondState are captured when
                        // the callback is first built and are not compared afterwards.
                        clickValue = ResultDialogAction(viewModel, secondState as Any, firstState)
                        composer.k0(clickValue)
                    }
                    k8_2.h(clickValue as Function0<*>, buttonModifier, false, null, null, null, null,
                        k1.h_2.d(-463097225, ResultButtonLabel(lazyValue as Lazy<*>, 11), composer), composer, 805306368)
                    // Closes the node opened by d0 above. Each d0 in this file is paired with one
                    // composer.q(true).
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
    }
}
