/*
 * Records locally that the user is logged in, as the string true.
 */
package app.account

internal class MarkUserLoggedInLambda(private var repository: AccountManager) {
    fun invoke() = repository.prefs.putLocalString("isUserLoggedIn", "true")
}
