/*
 * Stores the current date and time as the last login time, under a key that includes the primary
 * number.
 */
package app.account

import app.remote2.AppSession
import app.util2.AppUtils

internal class SaveLastLoginTimeLambda(private var repository: AccountManager) {
    operator fun invoke() =
        repository.prefs.putString("lastLoginTime-${AppSession.primaryMsisdn}", AppUtils.currentDateTime())
}
