@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state2

import c1.e1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import z0.y8_2
import z0.*

/**
 * Calls e or b on sourceState depending on enabled, then writes enabled into target.
 */
class UpdateFlagLambda(
    private val enabled: Boolean,
    private val sourceState: y8_2,
    private val target: e1_2<Boolean>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UpdateFlagLambda(enabled, sourceState, target, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as UpdateFlagLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // newValue always equals enabled; target is set only after the sourceState call returns.
        val newValue: Boolean
        if (enabled) {
            newValue = true
            sourceState.e(this)
        } else {
            newValue = false
            sourceState.b(this)
        }
        target.value = newValue
        return Unit
    }
}
