package app.switches

import androidx.compose.runtime.Composer
import lambdas.ComposableLambda
import lambdas.ComposableLambdaImpl

/**
 * The switch thumb slot singleton of ComplaintsFormLambda kind 1 (the saved card's primary switch), written from its
 * call: like the recharge screen's save-switch thumb (rechargecomponents.RechargeComposables 10), its caller gives it
 * nothing to lay out.
 */
object SwitchContent {
    val thumb: ComposableLambda = ComposableLambdaImpl(object : Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val composer = p1 as Composer
            if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            return Unit
        }
    }, false, 1)
}
