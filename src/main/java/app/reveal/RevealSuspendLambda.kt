/*
 * On each invocation, wraps the three callbacks in a fresh RevealClickHandler and passes it, with
 * the i2.y_2 scope and null, to e0.g4_2.d, so the tap routing is decided in RevealClickHandler.
 */
package app.reveal

class RevealSuspendLambda(
    private val onClick: (Any) -> Unit,
    private val dispatcher: (Any) -> Unit,
    private val onFinished: androidx.compose.runtime.MutableState<ActualRevealable?>,
) : suspend (i2.y_2) -> Unit {

    override suspend fun invoke(
        scope: i2.y_2,
    ) {
        val revealClickHandler = RevealClickHandler(
            onClick = onClick,
            dispatcher = dispatcher,
            onFinished = onFinished,
        )
        e0.g4_2.d(
            scope,
            revealClickHandler,
            null,
        )
    }
}
