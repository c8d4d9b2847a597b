/*
 * Keeps the signed-in user's profile, linked accounts and per-user screen state as strings in
 * SharedPrefs, turning objects into JSON with the injected Json instance. Several keys end with
 * the primary and/or secondary MSISDN from the shared utils, so the same call reads or writes a
 * different slot depending on which numbers are current. Reads compare against the default "{}" or
 * a blank value and return null or a fallback in that case, so they never try to decode it. Many
 * writers launch on Dispatchers.IO and return before the write runs, so a read made straight after
 * may still see the old value. logout removes the login keys, reloads the Koin network module,
 * waits, and only then blanks the request header values.
 */
package work.space.superapp.data.repoImplementation.userdata

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.java.KoinJavaComponent
import model.DynamicSplashInfo as DynamicSplashEntity
import model.CustomerDetails as UserProfileEntity
import java.util.Locale
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.data.common.module.network
import work.space.superapp.data.common.network.CustomRequest
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.getChannelName
import work.space.superapp.data.common.utils.fetchDeviceId
import work.space.superapp.data.common.utils.getFcmID
import work.space.superapp.data.common.utils.getPrimaryMsisdn
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.data.common.utils.setCsvSegmentIDsChecked
import work.space.superapp.data.common.utils.setSubTokenChecked
import work.space.superapp.data.common.utils.setIsGuestChecked
import work.space.superapp.data.common.utils.setNetworkChecked
import work.space.superapp.data.common.utils.setPrimaryMsisdnChecked
import work.space.superapp.data.common.utils.setSecondaryMsisdnChecked
import work.space.superapp.data.common.utils.setSegmentIdsChecked
import work.space.superapp.data.common.utils.setSubscriberTypeChecked
import work.space.superapp.data.common.utils.setTokenChecked
import navigation.savable.UserProfileDetails
import navigation.savable.from
import navigation.savable.UserProfileLists
import data.dashboard.ChildMenuResponse
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.data.remote.dto.splash.details.DynamicSplashResponse
import work.space.superapp.domain.repositories.userdata.UserDataRepo
import work.space.superapp.presentation.common.GolootloRsaEncrypt
import work.space.superapp.presentation.common.Tools
import cdp.android.events.data.utils.Tools.getCurrentDateTime

/**
 * The Koin instance is used only to reload the network module, and the Context only to fetch the
 * device id when building web URLs.
 */
class UserDataRepoImpl(
    private val sharedPrefs: SharedPrefs,
    private val json: Json,
    private val koin: Koin,
    private val context: Context
) : UserDataRepo {

    /**
     * For users who are not guests, the last login number and token are also stored under local
     * keys, with the literal "primary" or "token" saved when the field is null. The linkedAccounts
     * snapshot is then overwritten for every user, guests included, so any earlier profile is
     * replaced rather than merged.
     */
    override fun saveUserProfileList(profile: UserProfileEntity) {
        if (!Tools.isGuest()) {
            sharedPrefs.putDataLocal("lastLoginNumber", profile.primaryMsisdn ?: "primary")
            sharedPrefs.putDataLocal("lastToken", profile.token ?: "token")
        }
        sharedPrefs.putData(
            "linkedAccounts",
            json.encodeToString(
                savableProfiles(profile)
            )
        )
    }

    /**
     * Most fields are copied as they are, but a null address or segmentIds becomes "" and a null
     * ownerName becomes "no". Linked accounts go through UserProfileDetails.from into a new
     * ArrayList, which is empty when the profile has no userAccountLists.
     */
    private fun savableProfiles(profile: UserProfileEntity) =
        UserProfileLists(
            address = profile.address ?: "",
            associatedMsisdn = profile.associatedMsisdn,
            isFirstTimeLogin = profile.isFirstTimeLogin,
            pinnedAccountsCount = profile.pinnedAccountsCount,
            cnic = profile.cnic,
            dob = profile.dob,
            email = profile.email,
            name = profile.name,
            network = profile.network,
            avatar = profile.avatar,
            primaryMsisdn = profile.primaryMsisdn,
            subscriberType = profile.subscriberType,
            verifiedAssociatedMsisdn = profile.verifiedAssociatedMsisdn,
            verifiedEmail = profile.verifiedEmail,
            segmentIds = profile.segmentIds ?: "",
            token = profile.token,
            subToken = profile.subToken,
            csvSegmentIds = profile.csvSegmentIds,
            userProfileList = profile.userAccountLists.orEmpty().mapTo(ArrayList<UserProfileDetails>()) {
                UserProfileDetails.from(it)
            },
            bannerLink = profile.bannerLink,
            billingAccountId = profile.billingAccountId,
            ownerName = profile.ownerName ?: "no",
            customerId = profile.customerID
        )

    /**
     * Returns null when nothing has been saved, since the missing key reads as "{}". Any other
     * stored string is decoded, so text that does not fit UserProfileLists makes decodeFromString
     * throw.
     */
    override suspend fun getUserProfileList(): UserProfileLists? {
        val savedData = sharedPrefs.getData("linkedAccounts", "{}")
        if (savedData != "{}") {
            return json.decodeFromString<UserProfileLists?>(savedData)
        }
        return null
    }

    /**
     * Same lookup and decode as getUserProfileList, but not suspending, so it can be called
     * outside a coroutine.
     */
    override fun getUserProfileListOnMain(): UserProfileLists? {
        val savedData = sharedPrefs.getData("linkedAccounts", "{}")
        if (savedData != "{}") {
            return json.decodeFromString<UserProfileLists?>(savedData)
        }
        return null
    }

    /**
     * Checks the primary account first, then the linked list, and returns null when no profile is
     * stored or the number matches neither. A primary match is built with fixed values: isPinned
     * "1", sortOrder "0" and isLocked "0".
     */
    override suspend fun getCurrentSelectedProfile(number: String): UserProfileDetails? {
        val primaryDetails = getUserProfileList()
        if (primaryDetails?.primaryMsisdn == number) return UserProfileDetails(
            address = primaryDetails.address,
            associatedMsisdn = primaryDetails.associatedMsisdn,
            isPinned = "1",
            subscriberType = primaryDetails.subscriberType,
            cnic = primaryDetails.cnic,
            dob = primaryDetails.dob,
            email = primaryDetails.email,
            msisdn = primaryDetails.primaryMsisdn,
            network = primaryDetails.network,
            avatar = primaryDetails.avatar,
            name = primaryDetails.name,
            verifiedEmail = primaryDetails.verifiedEmail,
            csvSegmentIds = primaryDetails.csvSegmentIds,
            segmentIds = primaryDetails.segmentIds,
            sortOrder = "0",
            isLocked = "0",
            token = primaryDetails.token,
            ownerName = primaryDetails.ownerName,
            bannerLink = primaryDetails.bannerLink,
            billingAccountId = primaryDetails.billingAccountId,
            customerId = primaryDetails.customerId
        )
        // When several linked entries share the number, only the first one is used.
        val otherNumber = primaryDetails?.userProfileList?.firstOrNull { it.msisdn == number }
        // A linked match keeps its own sortOrder and isLocked but is always reported with isPinned
        // "1", whatever its stored value.
        if (otherNumber != null) return UserProfileDetails(
            address = otherNumber.address,
            associatedMsisdn = otherNumber.associatedMsisdn,
            isPinned = "1",
            subscriberType = otherNumber.subscriberType,
            cnic = otherNumber.cnic,
            dob = otherNumber.dob,
            email = otherNumber.email,
            msisdn = otherNumber.msisdn,
            network = otherNumber.network,
            avatar = otherNumber.avatar,
            name = otherNumber.name,
            verifiedEmail = otherNumber.verifiedEmail,
            csvSegmentIds = otherNumber.csvSegmentIds,
            segmentIds = otherNumber.segmentIds,
            sortOrder = otherNumber.sortOrder,
            isLocked = otherNumber.isLocked,
            token = otherNumber.token,
            ownerName = otherNumber.ownerName,
            bannerLink = otherNumber.bannerLink,
            billingAccountId = otherNumber.billingAccountId,
            customerId = otherNumber.customerId
        )

        return null
    }

    /**
     * toBoolean gives true only for "true" in any letter case, so a missing key or any other text
     * reads as false.
     */
    override suspend fun isLinkedScreenOpened(): Boolean {
        return sharedPrefs.getDataLocal("isLinkedOpened", "false").toBoolean()
    }

    override suspend fun linkedScreenOpened(isOpened: Boolean) {
        sharedPrefs.putDataLocal("isLinkedOpened", isOpened.toString())
    }

    /**
     * The write runs in a new IO coroutine, so this returns before it happens, and the secondary
     * number in the key is read when the coroutine runs.
     */
    override suspend fun saveSettingList(childMenuResponse: ChildMenuResponse) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPrefs.putData(
                "settingList-${getSecondaryMsisdn()}",
                json.encodeToString(childMenuResponse)
            )
        }
    }

    /**
     * Reads the slot for the current secondary number; a number that never saved a list gets null.
     */
    override suspend fun getSettingList(): ChildMenuResponse? {
        val savedData = sharedPrefs.getData("settingList-${getSecondaryMsisdn()}", "{}")
        if (savedData != "{}") {
            return json.decodeFromString<ChildMenuResponse?>(savedData)
        }
        return null
    }

    /**
     * Returns a drawable resource id as a decimal string, not a link. Both sides are lowercased
     * with Locale.ROOT, so matching ignores case. For example, a network equal to the second
     * literal, with a subscriberType equal to its literal in any case, gives the fibre banner id.
     * A null network matches no branch and gets the final default.
     */
    override fun getPrimarySelectedBannerImage(network: String?, subscriberType: String?): String {
        val primaryNetwork = network?.lowercase(Locale.ROOT)
        if (primaryNetwork == "Bridavex".lowercase(Locale.ROOT)) {
            return R.drawable.bridavex_default_banner.toString()
        } else if (primaryNetwork == "PTCL".lowercase(Locale.ROOT)) {
            return if (subscriberType?.lowercase(Locale.ROOT) == "FlashFiber".lowercase(
                    Locale.ROOT
                )
            ) R.drawable.flash_fiber_default_banner.toString()
            else R.drawable.ptcl_default_banner.toString()
        } else if (primaryNetwork == "Charji".lowercase(Locale.ROOT)) {
            // The third network shares the drawable used by the second network's non-fibre case.
            return R.drawable.ptcl_default_banner.toString()
        } else return R.drawable.bridavex_default_banner.toString()
    }

    /**
     * The decoded snapshot is changed in place and then written back whole. When the current
     * secondary number is the primary, the top-level bannerLink is set. Otherwise the first linked
     * entry with that number is updated, and if none matches the snapshot is saved unchanged.
     */
    override fun setSelectedBannerImage(image: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val primaryDetails = getUserProfileList()
            if (primaryDetails?.primaryMsisdn == getSecondaryMsisdn()) {
                primaryDetails.bannerLink = image
            } else {
                val accounts = primaryDetails?.userProfileList
                val selectedNumber = accounts?.firstOrNull { it.msisdn == getSecondaryMsisdn() }
                selectedNumber?.bannerLink = image
            }
            sharedPrefs.putData("linkedAccounts", json.encodeToString(primaryDetails))
        }
    }

    /**
     * Only these four local keys are removed; linkedAccounts and the number-suffixed keys are left
     * in storage.
     */
    override fun logout() {
        launchOnIO({
            sharedPrefs.removeDataLocal("isUserLoggedIn")
            sharedPrefs.removeDataLocal("isLinkedOpened")
            sharedPrefs.removeDataLocal("currentSelectedUser")
            sharedPrefs.removeDataLocal("lastSuperViewTime")
            // Rebuilds the network module so later lookups get new instances, and the 400 ms delay
            // comes before the completion step runs.
            reloadModules()
            delay(400)
        }) {
            // once cleanup has finished, go back to the default request state
            clearRequestState()
        }
    }

    /**
     * Called only from logout's completion step, after the prefs cleanup and the module reload.
     */
    private fun clearRequestState() {
        setTokenChecked("")
        // The guest flag goes back to "true" while the other session header values are blanked.
        setIsGuestChecked("true")
        setPrimaryMsisdnChecked("")
        setSubTokenChecked("")
        setSecondaryMsisdnChecked("")
        setCsvSegmentIDsChecked("")
        setSegmentIdsChecked("")
        setSubscriberTypeChecked("")
        setNetworkChecked("")
    }

    /**
     * Unloading first drops the instances the module has already created, so loading the same
     * module again gives fresh ones on the next lookup.
     */
    override fun reloadModules() {
        koin.unloadModules(listOf(network))
        koin.loadModules(
            listOf(network)
        )
    }

    /**
     * The key joins both numbers, so each primary and secondary pair keeps its own order string.
     * The string is stored as given, without parsing.
     */
    override fun saveDashboardOrder(newOrder: String) {
        logE(newOrder, "yes_ Y")
        sharedPrefs.putDataLocal("saveDashboard-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}", newOrder)
    }

    /**
     * A missing or blank value gives null instead of an empty string.
     */
    override fun getSavedDashboardOrder(): String? {
        val savedOrder = sharedPrefs.getDataLocal("saveDashboard-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}", "")
        logE(savedOrder, "yes_ L")
        return if (savedOrder.isBlank()) null
        else savedOrder
    }

    /**
     * Same per-number-pair pattern as the dashboard order, with a blank value mapped to null.
     */
    override fun getUserSavePinnedList(): String? {
        val savePinned =
            sharedPrefs.getDataLocal("savePinned-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}", "")
        return if (savePinned.isBlank()) null
        else savePinned
    }

    override fun saveUserPinnedList(newShortCuts: String) {
        sharedPrefs.putDataLocal("savePinned-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}", newShortCuts)
    }

    /**
     * The encoding happens inside an IO coroutine, so the splash data is written after this
     * returns.
     */
    override fun setDynamicSplash(dynamicSplashEntity: DynamicSplashEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            // toResponse() is typed Any?, which has no serializer; the stored form is the response DTO.
            sharedPrefs.putDataLocal("dynamicSplash", json.encodeToString(dynamicSplashEntity.toResponse() as DynamicSplashResponse))
        }
    }

    /**
     * Returns null when nothing is stored. Otherwise the stored JSON is decoded as the response
     * type and cast to the entity type.
     */
    override fun getDynamicSplash(): DynamicSplashEntity? {
        val savedData = sharedPrefs.getDataLocal("dynamicSplash", "{}")
        if (savedData != "{}") {
            return json.decodeFromString<DynamicSplashResponse>(savedData) as DynamicSplashEntity
        }
        return null
    }

    /**
     * The timestamp is stored per primary number and written asynchronously.
     */
    override fun saveLastLogin() {
        launchOnIO {
            sharedPrefs.putData("lastLoginTime-${getPrimaryMsisdn()}", getCurrentDateTime())
        }
    }

    /**
     * With nothing saved, the default is the current date and time, so the first call for a number
     * reports the moment it was called.
     */
    override fun getLastLogin(): String {
        return sharedPrefs.getData("lastLoginTime-${getPrimaryMsisdn()}", getCurrentDateTime())
    }

    /**
     * A missing profile or a null isFirstTimeLogin counts as "0" and gives true. Any other value,
     * such as "1", gives false.
     */
    override suspend fun shouldMoveToDashboard(): Boolean {
        val profile = getUserProfileList()
        return (profile?.isFirstTimeLogin ?: "0") == "0"
    }

    /**
     * Written asynchronously; logout later removes this key.
     */
    override fun saveCurrentUserNumber(msisdn: String) {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPrefs.putDataLocal("currentSelectedUser", msisdn)
        }
    }

    /**
     * When no number has been saved, the primary MSISDN at the time of the call is returned.
     */
    override fun getCurrentUserNumber(): String {
        return sharedPrefs.getDataLocal("currentSelectedUser", getPrimaryMsisdn())
    }

    /**
     * The default is "true", so a key that was never set reports a new user.
     */
    override fun isUserNewForApplication(): Boolean {
        return sharedPrefs.getDataLocal("isNewUser", "true").toBoolean()
    }

    override fun setUserIsNotNewForApplication() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPrefs.putDataLocal("isNewUser", "false")
        }
    }

    /**
     * Reads false until setUserIsLoggedIn's coroutine has run, and again after logout removes the
     * key.
     */
    override fun isUserLoggedIn(): Boolean {
        return sharedPrefs.getDataLocal("isUserLoggedIn", "false").toBoolean()
    }

    override fun setUserIsLoggedIn() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPrefs.putDataLocal("isUserLoggedIn", "true")
        }
    }


    /**
     * The items of the passed list are changed in place, then saved, and the same list object is
     * passed to updateList.
     */
    override suspend fun saveManageFavoriteList(
        saveManageFavoriteList: List<ManageFavouriteListItemResponse>,
        updateList: (List<ManageFavouriteListItemResponse>) -> Unit
    ) {


        val getListPreference = getUserProfileList()
        // Only linked accounts flagged "1" count as pinned; this is null when no profile is
        // stored.
        val currentSelectedList =
            getListPreference?.userProfileList?.filter { it.isPinned == "1" }

        // The first item with the primary number is pinned and takes the profile's avatar.
        saveManageFavoriteList.firstOrNull { it.msisdn == getListPreference?.primaryMsisdn }?.also {
            it.avatar = getListPreference?.avatar
            it.isPinned = "1"
        }

        //update isPinned
        saveManageFavoriteList.forEach { childMenuItem ->
            currentSelectedList?.forEach { ChildSubListItem ->
                if (childMenuItem.msisdn.equals(ChildSubListItem.msisdn, ignoreCase = true)) {
                    // Numbers are compared ignoring case. If several pinned entries match one
                    // item, the last one's avatar stays.
                    childMenuItem.isPinned = "1"
                    childMenuItem.avatar = ChildSubListItem.avatar
                }
            }
        }
        logE("$saveManageFavoriteList", "__LL4")
        // The list is stored per number pair, with an explicit ListSerializer for the element
        // type.
        sharedPrefs.putData(
            "manageFavouriteList-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}",
            json.encodeToString(
                ListSerializer(ManageFavouriteListItemResponse.serializer()),
                saveManageFavoriteList
            )
        )
        // The callback runs after putData has been called, in the same coroutine, so it gets the
        // list already updated with pins and avatars.
        updateList(saveManageFavoriteList)
    }

    /**
     * Returns an empty list, not null, when nothing has been saved for the current number pair.
     */
    override fun getManageFavoriteList(): List<ManageFavouriteListItemResponse>? {
        val savedData =
            sharedPrefs.getData("manageFavouriteList-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}", "{}")
        val savedList =
            if (savedData != "{}") json.decodeFromString<List<ManageFavouriteListItemResponse>?>(
                savedData
            )
            else
                emptyList()
        logE("$savedList", "__LL2")
        return savedList
    }

    /**
     * Returns "" when no post URL has been saved.
     */
    override fun getPostUrl(): String {
        return sharedPrefs.getData("postUrl", "")
    }

    override suspend fun savePostUrl(postDataUrl: String) {
        sharedPrefs.putData("postUrl", postDataUrl)
    }

    /**
     * The stored value is a template; its placeholders are filled only when it is read back
     * through getWebUrlData.
     */
    override fun saveWebUrlData(url: String) {
        sharedPrefs.putData("webUrl", url)
    }

    /**
     * Placeholders take the numbers current at call time, and the country-code forms go through
     * covertNumberTo92Number. The "replaceIT" marker and the literal query block are both replaced
     * by the encrypted parameters built with an empty first name. With no saved template the
     * result is "".
     */
    override fun getWebUrlData(): String {
        // fills the stored URL template with the current user's values
        return sharedPrefs.getData("webUrl", "")
            .replace("{primaryMSISDN}", getPrimaryMsisdn())
            .replace(
                "{countryCodePrimaryMSISDN}",
                with(Tools) { getPrimaryMsisdn().covertNumberTo92Number() }
            )
            .replace("{secondaryMSISDN}", getSecondaryMsisdn())
            .replace(
                "{countryCodeSecondaryMSISDN}",
                with(Tools) { getSecondaryMsisdn().covertNumberTo92Number() }
            )
            .replace("{deviceId}", fetchDeviceId(context))
            .replace("{channel}", getChannelName())
            .replace("{fcmId}", getFcmID())
            .replace("replaceIT", encryptLoginParams())
            .replace(
                "UserId={UserId}&Password={Password}&FirstName={FirstName}&LastName={LastName}&Phone={Phone}",
                encryptLoginParams()
            )
    }

    /**
     * Same filling as the other overload, except that the literal query block is encrypted with
     * currentProfileName. The "replaceIT" marker still gets the parameters with an empty first
     * name.
     */
    override fun getWebUrlData(currentProfileName: String): String {
        return sharedPrefs.getData("webUrl", "")
            .replace("{primaryMSISDN}", getPrimaryMsisdn())
            .replace(
                "{countryCodePrimaryMSISDN}",
                with(Tools) { getPrimaryMsisdn().covertNumberTo92Number() }
            )
            .replace("{secondaryMSISDN}", getSecondaryMsisdn())
            .replace(
                "{countryCodeSecondaryMSISDN}",
                with(Tools) { getSecondaryMsisdn().covertNumberTo92Number() }
            )
            .replace("{deviceId}", fetchDeviceId(context))
            .replace("{channel}", getChannelName())
            .replace("{fcmId}", getFcmID())
            .replace("replaceIT", encryptLoginParams())
            .replace(
                "UserId={UserId}&Password={Password}&FirstName={FirstName}&LastName={LastName}&Phone={Phone}",
                encryptLoginParams(currentProfileName)
            )
    }

    /**
     * The URL is delivered later through repLink from a Main coroutine, not returned. It uses the
     * name of the profile matching the current secondary number, with "" when that name is null.
     * When no profile matches, the overload without a name is used.
     */
    override fun getWebUrlData(repLink: (String) -> Unit) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                val currentNumber = getSecondaryMsisdn()
                getCurrentSelectedProfile(currentNumber)?.let {
                    repLink(getWebUrlData(it.name ?: ""))
                } ?: repLink(getWebUrlData())
            }
        } catch (ex: Exception) {
            // If launching throws, the URL without a name is delivered right away on the calling
            // thread.
            repLink(getWebUrlData())
            ex.printStackTrace()
        }
    }

    /**
     * Builds the query with fixed UserId and Password values, the given first name, an empty last
     * name and the secondary number in country-code form, then encrypts the whole string.
     */
    private fun encryptLoginParams(firstName: String = ""): String {
        val requestParams = "UserId=sample_user&Password=PASSWORD_PLACEHOLDER&FirstName=$firstName" +
                "&LastName=&Phone=${with(Tools) { getSecondaryMsisdn().covertNumberTo92Number() }}"
        return GolootloRsaEncrypt().encrypt(requestParams)
    }

    /**
     * CustomRequest is resolved lazily from Koin's global context, not from the injected koin
     * field, and is first created when invoke is called.
     */
    override fun clearCacheForceFully(endPoint: String, identifier: String) {
        val customRequest: CustomRequest by KoinJavaComponent.inject(CustomRequest::class.java)
        customRequest.invoke(endPoint, identifier)
    }

    /**
     * The key and value are logged before being stored under the current number pair.
     */
    override fun saveUAdvanceState(saveStateValue: String) {

        logE(
            "uAdvanceStateValue-${getPrimaryMsisdn()}-${getSecondaryMsisdn()} " + saveStateValue,
            "HHK"
        )
        sharedPrefs.putData(
            "uAdvanceStateValue-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}",
            saveStateValue
        )
    }

    /**
     * Both a missing value and a blank stored value give "true", so this never returns a blank
     * string.
     */
    override fun getUAdvanceState(): String {
        val savedpData = sharedPrefs.getData(
            "uAdvanceStateValue-${getPrimaryMsisdn()}-${getSecondaryMsisdn()}",
            "true"
        )
        logE(savedpData, "yes_L")
        return if (savedpData.isBlank()) "true"
        else savedpData
    }
}
