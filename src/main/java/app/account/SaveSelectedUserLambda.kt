/*
 * Stores the given user id locally as the currently selected user.
 */
package app.account

internal class SaveSelectedUserLambda(private var repository: AccountManager, var userId: String) {
    operator fun invoke() = repository.prefs.putLocalString("currentSelectedUser", userId)
}
