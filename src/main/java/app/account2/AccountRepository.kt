/*
 * Reads the user's linked phone numbers from a JSON string kept in the account manager's
 * preferences, and sends link, unlink and manage-profile requests to onboarding endpoints. Each of
 * those calls builds a PaymentCall and invokes it at once. The companion's buildIndexedItems turns
 * a saved account list into numbered entries of msisdn, sort order and pin flag, with pinned
 * numbers ahead of the others.
 */
package app.account2

import app.account.AccountManager
import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import app.onboarding.FlowConfig
import app.customer.CustomerDetails
import app.dto.manageprofile.ManageUserNumberRequest
import app.dto.manageprofile.UnTelmeToRequest
import app.dto.manageprofile.LinkedNewNumberRequest
import telmeto.LinkedNewNumberModel
import app.dto2.VerifyOtpResponse
import flows.CallResult
import app.dto.manageprofile.UserNumberListRequest as IndexedItem
import payment.PaymentCall
import session.SessionStore
import navigation.savable.UserProfileDetails
import navigation.savable.UserProfileLists
import serialization.ext.nullable
import unlinked.number.UnTelmeToModel

/**
 * Keeps no state of its own: each instance method reads store or flowConfig again when it runs, so
 * the next getLinkedAccounts sees whatever is saved under linkedAccounts at that moment.
 */
class AccountRepository(
    val store: AccountManager,
    val flowConfig: FlowConfig
) {

    /**
     * Returns null when nothing is saved, because the "{}" default skips decoding. It also returns
     * null when the saved text is the JSON literal null, which the nullable serializer accepts.
     * Any other text is decoded, and decodeFromString throws if it does not fit UserProfileLists.
     */
    fun getLinkedAccounts(): UserProfileLists? {
        val userProfileDetails = store.prefs.getString("linkedAccounts", "{}")!!

        if (userProfileDetails != "{}") {
            return store.json.decodeFromString(
                deserializer = UserProfileLists.serializer().nullable,
                string = userProfileDetails
            )
        }
        return null
    }

    /** Whether [msisdn] is one of the saved linked accounts. */
    fun hasAccount(msisdn: String): Boolean =
        getLinkedAccounts()?.userProfileList?.any { it.msisdn == msisdn } ?: false

    fun saveCustomerDetails(customerDetails: CustomerDetails) {
        store.saveCustomerDetails(customerDetails)
    }

    /** Links a verified number to the account (onboarding/addNumber); the answer carries the customer details. */
    fun addNewLink(model: LinkedNewNumberModel): CallResult<*> =
        PaymentCall(flowConfig.apiHelper, "3scale_onboarding/onboarding/addNumber", model,
            LinkedNewNumberRequest.serializer(), VerifyOtpResponse.serializer(), Dispatchers.current())()

    /**
     * The whole session store is sent as the request body, encoded with ManageUserNumberRequest's
     * serializer, and the result of invoking the PaymentCall is returned. The dispatcher is read
     * from Dispatchers.current() each time this runs.
     */
    fun startSwipeFlow(sessionStore: SessionStore): CallResult<*> {
        val apiHelper = flowConfig.apiHelper
        val ioDispatcher = Dispatchers.current()
        @Suppress("UNUSED_VARIABLE")
        val screenMode = ScreenMode.SWIPE
        // The new order and pin flags go to onboarding/manageProfiles.
        return PaymentCall(apiHelper, "3scale_onboarding/onboarding/manageProfiles", sessionStore,
            ManageUserNumberRequest.serializer(), VerifyOtpResponse.serializer(), ioDispatcher)()
    }

    /** Unlinks a number from the account (onboarding/unlinkNumber); the answer carries the customer details left. */
    fun unTelmeTo(request: UnTelmeToModel): CallResult<*> =
        PaymentCall(flowConfig.apiHelper, "3scale_onboarding/onboarding/unlinkNumber", request,
            UnTelmeToRequest.serializer(), VerifyOtpResponse.serializer(), Dispatchers.current())()

    companion object {
        // Drops the first entry, lists pinned entries ("1") before unpinned ones ("0") and numbers
        // them from 0 across both groups. Entries with any other isPinned value are left out, and
        // a null list gives an empty result. Example: [A, B "0", C "1", D "1"] gives C→0, D→1,
        // B→2.
        @JvmStatic
        fun buildIndexedItems(
            linkedAccounts: List<UserProfileDetails>?,
            isSwipeEnabled: Boolean
        ): kotlin.collections.ArrayList<IndexedItem> {

            val indexedItems = kotlin.collections.ArrayList<IndexedItem>()

            linkedAccounts?.let { accountsList ->

                val newList = kotlin.collections.ArrayList<UserProfileDetails>()

                // Copied into a mutable list so the first entry can be removed without touching
                // the caller's list. A non-null list must hold at least one entry, or removeAt(0)
                // throws.
                newList.addAll(accountsList)

                // The first entry is skipped
                newList.removeAt(0)

                val pinnedAccounts = kotlin.collections.ArrayList<UserProfileDetails>()
                newList.forEach { item ->
                    if (item.isPinned == "1") pinnedAccounts.add(item)
                }

                val unPinnedAccounts = kotlin.collections.ArrayList<UserProfileDetails>()
                newList.forEach { item ->
                    if (item.isPinned == "0") unPinnedAccounts.add(item)
                }

                // A single counter is shared by both loops, so the unpinned sort orders carry on
                // from where the pinned ones stop.
                var index = 0
                // When swipe is enabled, pinned accounts still come first but are sent with
                // isPinned "0". The order is kept while the pin flag is cleared.
                pinnedAccounts.forEach { item ->
                    indexedItems.add(
                        IndexedItem(
                            msisdn = item.msisdn,
                            sortOrder = "$index",
                            isPinned = if (isSwipeEnabled) "0" else "1"
                        )
                    )
                    index++
                }

                unPinnedAccounts.forEach { item ->
                    indexedItems.add(
                        IndexedItem(
                            msisdn = item.msisdn,
                            sortOrder = "$index",
                            isPinned = "0"
                        )
                    )
                    index++
                }
            }

            return indexedItems
        }
    }

}
