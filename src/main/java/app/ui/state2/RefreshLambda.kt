@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state2

import app.home.AccountViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import z0.y8_2
import z0.*

class RefreshLambda(
    completion: Continuation<Any?>?,
    private val viewModel: AccountViewModel,
    private val repository: y8_2
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RefreshLambda(completion as Continuation<Any?>, viewModel, repository)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as RefreshLambda).invokeSuspend(Unit)

    /**
     * fetchDateRange is called first, then repository.b; b's return value is ignored and Unit is
     * always returned.
     */
    override fun invokeSuspend(result: Any?): Any? {
        viewModel.fetchDateRange()
        repository.b(this)
        return Unit
    }
}
