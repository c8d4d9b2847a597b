/*
 * Encodes the given dynamic splash response as JSON with the repository's Json instance and stores
 * it locally under the dynamicSplash key.
 */
package app.account

import app.splash2.DynamicSplashResponse

internal class SaveDynamicSplashLambda(private var repository: AccountManager, var dynamicSplash: DynamicSplashResponse) {
    operator fun invoke() = repository.prefs.putLocalString(
        "dynamicSplash",
        repository.json.encodeToString(
            DynamicSplashResponse.Companion.serializer(),
            dynamicSplash
        )
    )
}
