/*
 * Keeps the signed-in customer's account data as JSON strings in a PreferenceStore and decodes
 * them into typed objects on read. saveCustomerDetails writes the "linkedAccounts" record, and
 * getLinkedAccounts, getAccount, manageFavouriteList, loadAccount and isAccountInactive decode it
 * later, so those readers return null or defaults until it has run. Several keys embed
 * AppSession's primary or secondary number, so a value written while one number is selected is not
 * found after the session switches to another. buildWebUrl fills a stored URL template with
 * session values and an RSA-encrypted body from the companion's encryptRequestBody. clearCache
 * drops and re-registers dependency instances held in the FavouriteCache registry.
 */
package app.account

import android.content.Context
import android.util.Base64
import appstate.AppUtils
import app.cache.FavouriteCache
import app.customer.CustomerDetails
import app.di.DependencyRoot
import app.dto2.CustomerDetailsResponse
import app.model.orders.ManageFavouriteListItemResponse
import app.modules.flattenDependencies
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.security.loadPublicKey
import kotlinx.serialization.json.Json
import data.dashboard.ChildMenuResponse
import javax.crypto.Cipher
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import navigation.savable.UserProfileDetails
import navigation.savable.UserProfileLists

/**
 * The shared json instance encodes and decodes every stored record; context is used only to read
 * the device id in buildWebUrl.
 */
class AccountManager(
    val prefs: PreferenceStore,
    val json: Json,
    val cache: FavouriteCache,
    val context: Context,
) {

    
/**
 * The "{}" default marks a missing key, so an absent entry returns null without decoding, and a
 * stored JSON null also decodes to null through the nullable serializer.
 */
fun getSettingList(): ChildMenuResponse? {
        val key = "settingList-${AppSession.secondaryMsisdn}"
        val json = prefs.getString(key, "{}")
        return if (json != "{}") {
            this.json.decode(json, ChildMenuResponse.serializer().nullable)
        } else null
    }

    /** Stores the "settings" menu entry for the current secondary number, where getSettingList reads it. */
    fun saveSetting(setting: ChildMenuResponse) {
        prefs.putString("settingList-${AppSession.secondaryMsisdn}", json.encode(ChildMenuResponse.serializer(), setting))
    }

    /**
     * Returns null until saveCustomerDetails has stored a record, because the "{}" default is
     * never decoded.
     */
    fun getLinkedAccounts(): UserProfileLists? {
        val json = prefs.getString("linkedAccounts", "{}")
        return if (json != "{}") {
            this.json.decode(json, UserProfileLists.serializer().nullable)
        } else null
    }

    /**
     * Placeholders are replaced by plain substitution in this order, so a session value that
     * itself contains a later placeholder would be substituted too. An empty stored template gives
     * an empty result. Both "replaceIT" and the full credential query string are replaced by
     * separate encryptRequestBody("") calls, and randomized PKCS#1 padding makes the two
     * ciphertexts differ.
     */
    fun buildWebUrl(): String {
        return prefs.getString("webUrl", "")
            .replace("{primaryMSISDN}", AppSession.primaryMsisdn)
            .replace("{countryCodePrimaryMSISDN}", AppUtils.toCountryCodeNumber(AppSession.primaryMsisdn))
            .replace("{secondaryMSISDN}", AppSession.secondaryMsisdn)
            .replace("{countryCodeSecondaryMSISDN}", AppUtils.toCountryCodeNumber(AppSession.secondaryMsisdn))
            .replace("{deviceId}", AppSession.fetchAndroidId(context))
            .replace("{channel}", "Android")
            .replace("{fcmId}", AppSession.fcmId)
            .replace("replaceIT", encryptRequestBody(""))
            .replace("UserId={UserId}&Password={Password}&FirstName={FirstName}&LastName={LastName}&Phone={Phone}", encryptRequestBody(""))
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun clearCache() {
        // Drop every instance registered by the root modules, then register the modules again.
        val tags = flattenDependencies(listOf(DependencyRoot.root))
        val registry = cache.registry
        for (module in tags) {
            val instances = registry.instances as MutableMap
            for (key in module.mappings.keys) {
                // drop is called before the key is removed, and keys with no instance are skipped
                // by the safe call.
                instances[key]?.drop()
                instances.remove(key)
            }
        }
        // Re-registers the same root list whose instances the loop just cleared.
        cache.invalidate(listOf(DependencyRoot.root), true)
    }

    fun loadAccount(msisdn: String) {
        // The new IO scope is not tied to any lifecycle, so this returns at once and the work is
        // not cancelled with the caller. The update lambda runs only when a linkedAccounts record
        // exists.
        CoroutineScope(Dispatchers.IO).launch {
            val list = getLinkedAccounts()
            if (list != null) UpdateLinkedAccountLambda(this@AccountManager, msisdn)()
        }
    }

    /**
     * Items are changed in place and the same list is saved and handed to onResult. Example: with
     * primary number A and a pinned linked account B, the items for A and B both end with isPinned
     * "1", and every other item keeps its value.
     */
    suspend fun manageFavouriteList(
        items: List<ManageFavouriteListItemResponse>,
        onResult: (List<ManageFavouriteListItemResponse>) -> Unit,
    ) {
        val linkedAccounts = getLinkedAccounts()
        val accountList = linkedAccounts?.userProfileList
        // A null result (no record or no profile list) makes the matching loop below do nothing.
        val pinnedItems = if (linkedAccounts != null && accountList != null) {
            accountList.filter { it.isPinned == "1" }
        } else null

        // Only the first item equal to the primary number is marked, and this comparison is
        // case-sensitive while the loop below ignores case.
        items.find { it.msisdn == linkedAccounts?.primaryMsisdn }?.apply {
            avatar = linkedAccounts?.avatar
            isPinned = "1"
        }

        for (favItem in items) {
            if (pinnedItems != null) {
                // If several pinned entries match one item, the last match's avatar wins.
                for (pinned in pinnedItems) {
                    if (favItem.msisdn.equals(pinned.msisdn, ignoreCase = true)) {
                        favItem.isPinned = "1"
                        favItem.avatar = pinned.avatar
                    }
                }
            }
        }

        items.toString()

        // The key includes both session numbers, so each primary and secondary pair keeps its own
        // favourites list.
        prefs.putString(
            "manageFavouriteList-${AppSession.primaryMsisdn}-${AppSession.secondaryMsisdn}",
            json.encode(
                ListSerializer(ManageFavouriteListItemResponse.serializer()),
                items
            )
        )

        onResult(items)
    }

    fun saveCustomerDetails(customerDetails: CustomerDetails) {
        // Unless isTrueConfig holds, the last primary number and token are kept locally, with
        // "primary" and "token" used when the values are null.
        if (!AppUtils.isTrueConfig()) {
            prefs.putLocalString(
                "lastLoginNumber",
                (customerDetails as CustomerDetailsResponse).primaryMsisdn ?: "primary"
            )
            prefs.putLocalString("lastToken", customerDetails.token ?: "token")
        }

        // Each linked account is copied with the final flag false, and a null list leaves
        // userProfileList empty.
        val userAccountList = mutableListOf<UserProfileDetails>()
        (customerDetails as CustomerDetailsResponse).userAccountLists?.forEach {
            userAccountList.add(
                UserProfileDetails(
                    it.msisdn,
                    it.network,
                    it.address,
                    it.isPinned,
                    it.subscriberType,
                    it.cnic,
                    it.token,
                    it.dob,
                    it.sortOrder,
                    it.isLocked,
                    it.nickname,
                    it.email,
                    it.verifiedEmail,
                    it.avatar,
                    it.csvSegmentIds,
                    it.segmentIds,
                    it.associateNumber,
                    it.ownerName,
                    it.bannerLink,
                    it.billingAccountId,
                    it.customerId,
                    false
                )
            )
        }

        // A null address or segmentIds becomes an empty string and a null ownerName becomes "no";
        // the other fields keep their nulls.
        val profileLists = UserProfileLists(
            address = customerDetails.address ?: "",
            associatedMsisdn = customerDetails.associatedMsisdn,
            isFirstTimeLogin = customerDetails.isFirstTimeLogin,
            pinnedAccountsCount = customerDetails.pinnedAccountsCount,
            cnic = customerDetails.cnic,
            dob = customerDetails.dob,
            email = customerDetails.email,
            name = customerDetails.name,
            network = customerDetails.network,
            avatar = customerDetails.avatar,
            primaryMsisdn = customerDetails.primaryMsisdn,
            subscriberType = customerDetails.subscriberType,
            verifiedAssociatedMsisdn = customerDetails.verifiedAssociatedMsisdn,
            verifiedEmail = customerDetails.verifiedEmail,
            segmentIds = (customerDetails.segmentIds ?: ""),
            csvSegmentIds = customerDetails.csvSegmentIds,
            token = customerDetails.token,
            subToken = customerDetails.subToken,
            userProfileList = userAccountList,
            bannerLink = customerDetails.bannerLink,
            billingAccountId = customerDetails.billingAccountId,
            customerId = customerDetails.customerID,
            ownerName = customerDetails.ownerName ?: "no"
        )

        // Overwrites the whole record, so pins and profiles reflect only the latest response.
        prefs.putString(
            "linkedAccounts",
            json.encode(
                UserProfileLists.serializer(),
                profileLists
            )
        )
    }

    fun setWebUrl(url: String) {
        // Stores the template that buildWebUrl fills in.
        prefs.putString("webUrl", url)
    }

    // What a log-in stores (SearchController): the customer, the logged-in and known-user flags, the selected number.
    fun submitCustomerDetails(customerDetails: CustomerDetails) = saveCustomerDetails(customerDetails)

    fun checkSubscriptionStatus() = MarkUserLoggedInLambda(this).invoke()

    /** StartupCheckLambda's session check: the logged-in flag that checkSubscriptionStatus sets and ClearSessionLambda removes. */
    fun checkSession(): Boolean = prefs.getLocalString("isUserLoggedIn", "false").toBoolean()

    fun loadMore() = MarkNotNewUserLambda(this).invoke()

    fun dial(msisdn: String) = SaveSelectedUserLambda(this, msisdn)()

    companion object {
        // Builds the form body with the secondary number in country-code form and encrypts its
        // UTF-8 bytes with RSA PKCS#1 v1.5 under loadPublicKey.
        fun encryptRequestBody(firstName: String): String {
            val requestBodyString = "UserId=YOUR_USER_ID&Password=YOUR_PASSWORD&FirstName=$firstName&LastName=&Phone=${
                AppUtils.toCountryCodeNumber(
                    AppSession.secondaryMsisdn
                )
            }"
            try {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey())
                val messageToEncrypt = requestBodyString.toByteArray(charset("UTF-8"))
                val encryptedMessageBytes = cipher.doFinal(messageToEncrypt)

                // Base64.DEFAULT inserts line breaks, which URL encoding turns into %0A along with
                // escaping '+', '/' and '='.
                val encodedUrl = Base64.encodeToString(encryptedMessageBytes, Base64.DEFAULT)
                return URLEncoder.encode(encodedUrl, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }

    /**
     * The primary check comes first, so a linked entry with the primary number is never returned.
     * The primary account is built from top-level fields with isPinned "1", isLocked "0",
     * customerId "0" and no sortOrder.
     */
    suspend fun getAccount(msisdn: String): UserProfileDetails? {
        val linkedAccounts = getLinkedAccounts()

        if (linkedAccounts != null && linkedAccounts.primaryMsisdn == msisdn) {
            return UserProfileDetails(
                linkedAccounts.primaryMsisdn,
                linkedAccounts.network,
                linkedAccounts.address,
                "1",
                linkedAccounts.subscriberType,
                linkedAccounts.cnic,
                linkedAccounts.token,
                linkedAccounts.dob,
                null,
                "0",
                linkedAccounts.name,
                linkedAccounts.email,
                linkedAccounts.verifiedEmail,
                linkedAccounts.avatar,
                linkedAccounts.csvSegmentIds,
                linkedAccounts.segmentIds,
                linkedAccounts.associatedMsisdn,
                linkedAccounts.ownerName,
                linkedAccounts.bannerLink,
                linkedAccounts.billingAccountId,
                "0",
                false
            )
        } else {
            // A linked entry is matched by exact number and returned with isPinned forced to "1";
            // there is no match when the record or its list is null.
            val foundAccount = linkedAccounts?.userProfileList?.find { it.msisdn == msisdn }
            return if (foundAccount != null) {
                UserProfileDetails(
                    foundAccount.msisdn,
                    foundAccount.network,
                    foundAccount.address,
                    "1",
                    foundAccount.subscriberType,
                    foundAccount.cnic,
                    foundAccount.token,
                    foundAccount.dob,
                    foundAccount.sortOrder,
                    foundAccount.isLocked,
                    foundAccount.name,
                    foundAccount.email,
                    foundAccount.verifiedEmail,
                    foundAccount.avatar,
                    foundAccount.csvSegmentIds,
                    foundAccount.segmentIds,
                    foundAccount.associatedMsisdn,
                    foundAccount.ownerName,
                    foundAccount.bannerLink,
                    foundAccount.billingAccountId,
                    foundAccount.customerId,
                    false
                )
            } else null
        }
    }

    /**
     * True when there is no record, no isFirstTimeLogin value, or the value is "0"; any other
     * value, such as "1", gives false.
     */
    suspend fun isAccountInactive(): Boolean {
        val linkedAccounts = getLinkedAccounts()
        val isFirstTimeLogin = linkedAccounts?.isFirstTimeLogin ?: "0"
        return isFirstTimeLogin == "0"
    }
}
