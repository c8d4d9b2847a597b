package app.screens4

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands both strings to the given callback.
class StringArgSuspendLambda(
    @JvmField val owner: (String, String) -> Unit,
    @JvmField val arg1: String,
    @JvmField val arg2: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the callback runs on whichever dispatcher launched this body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.invoke(arg1, arg2)
    }
}
