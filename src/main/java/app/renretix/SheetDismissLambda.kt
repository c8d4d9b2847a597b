package app.renretix

import eo.e0_2

/**
 * This always reports false to onDismiss and ignores the scope argument.
 */
class SheetDismissLambda(
    val onDismiss: (Boolean) -> Unit
) : suspend (e0_2) -> Unit {

    override suspend fun invoke(scope: e0_2) {
        onDismiss(false)
    }
}
