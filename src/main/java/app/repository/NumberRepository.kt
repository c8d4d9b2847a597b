package app.repository

import app.account.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.savable.UserProfileDetails

/** Looks a number up among the user's own numbers (AccountManager.getAccount). */
class NumberRepository(private val accountManager: AccountManager) {
    /** Delivers the number's profile details, or null when it is not one of the user's numbers. */
    fun checkNumber(number: String, onResult: (UserProfileDetails?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { onResult(accountManager.getAccount(number)) }
    }
}
