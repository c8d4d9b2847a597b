package app.payment.ui

import app.state.Repository
import z0.b

internal class InvokeThenAwaitLambda(
    val onStart: () -> Unit,
    val timer: Repository,
) {
    suspend operator fun invoke() {
        // onStart runs before b() suspends, so it has already fired if b() throws.
        onStart()
        timer.b()
    }
}
