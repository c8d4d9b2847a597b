package app.payment.ui

import app.state.Repository
import z0.b

internal class InvokeThenSuspendLambda(
    val action: () -> Unit,
    val timer: Repository,
) {
    suspend operator fun invoke() {
        // action finishes synchronously before b() is called; b() never runs first.
        action()
        timer.b()
    }
}
