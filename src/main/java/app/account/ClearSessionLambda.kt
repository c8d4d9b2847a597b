/*
 * Ends the local session by removing four saved login and selection values, clearing the
 * repository cache, then waiting one second.
 */
package app.account

import kotlinx.coroutines.delay

internal class ClearSessionLambda(var repository: AccountManager) {

    suspend operator fun invoke() {
        // apply follows each removal, so each edit is committed as it is made.
        repository.prefs.localEditor.apply {
            remove("isUserLoggedIn")
            apply()

            remove("isLinkedOpened")
            apply()

            remove("currentSelectedUser")
            apply()

            remove("lastSuperViewTime")
            apply()
        }
        this@ClearSessionLambda.repository.clearCache()
        delay(1000L)
    }
}
