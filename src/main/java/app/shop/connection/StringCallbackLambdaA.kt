/*
 * Suspend block that, run in any scope, calls the stored callback with the stored text.
 */
package app.shop.connection

import kotlinx.coroutines.CoroutineScope

class StringCallbackLambdaA(
    private val callback: (String) -> Unit,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) =
        callback(text)
}
