/*
 * Reads the saved dynamic splash JSON from the owner's preferences, decodes it when one was
 * stored, and hands the result, or null otherwise, to onSplashFetched.
 */
package app.search

import app.account.AccountManager
import app.splash2.DynamicSplashResponse
import app.json.decode

internal class DynamicSplashReader(
    private val owner: StartupController,
    private val onSplashFetched: Function1<DynamicSplashResponse?, Unit>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val accountManager: AccountManager = owner.preferences
        // "{}" is the stored default when no dynamic splash has been saved
        val storedSplash = accountManager.prefs.getString("dynamicSplash", "{}")
        var dynamicSplash: DynamicSplashResponse? = null
        // When the default comes back, decoding is skipped, so the callback receives null.
        if (storedSplash != "{}") {
            dynamicSplash = accountManager.json.decode(
                storedSplash,
                DynamicSplashResponse.serializer(),
            ) as DynamicSplashResponse
        }
        onSplashFetched(dynamicSplash)
    }
}
