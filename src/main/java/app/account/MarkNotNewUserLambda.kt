/*
 * Records locally that the user is no longer new, as the string false.
 */
package app.account

internal class MarkNotNewUserLambda(private var repository: AccountManager) {
    fun invoke() = repository.prefs.putLocalString("isNewUser", "false")

}
