package session

import app.account.AccountManager
import app.screens2.ComposeScreens

/**
 * Declared in no file; written from its caller (cart/ui CartCategoryLoadLambda): the profile a log-in stores
 * (AccountManager.getLinkedAccounts), and its CNIC as the user's identity.
 */
object ProfileCache {
    val profile get() = ComposeScreens.lazyInject(AccountManager::class.java).value.getLinkedAccounts()
    val userIdentity: String get() = profile?.cnic ?: ""
}
