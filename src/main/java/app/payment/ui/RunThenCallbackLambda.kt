package app.payment.ui

import app.state.Repository
import z0.b

internal class RunThenCallbackLambda(
    val controller: Repository,
    val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        // onComplete runs only after b() returns; if b() throws, it is skipped.
        controller.b()
        onComplete()
    }
}
