package app.ui.state2

import app.home.AccountViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Invokes [action], then calls the view model's [AccountViewModel.onProvinceSelected] callback,
 * if one is set, with false.
 */
class InvokeThenCallbackLambda(
    private val action: () -> Unit,
    private val viewModel: AccountViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InvokeThenCallbackLambda(action, viewModel, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as InvokeThenCallbackLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // action runs first, so the callback sees any state it changed; if action throws, the
        // callback is skipped.
        action()
        // When onProvinceSelected is null, only action runs.
        viewModel.onProvinceSelected?.invoke(false)
        return Unit
    }
}
