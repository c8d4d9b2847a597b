package work.space.superapp.domain.repositories.userdata

import data.dashboard.ChildMenuResponse
import model.CustomerDetails
import model.DynamicSplashInfo
import navigation.savable.UserProfileDetails
import navigation.savable.UserProfileLists
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse

/** Locally stored user data: linked profiles, session flags, dashboard order and saved URLs (UserDataRepoImpl). */
interface UserDataRepo {
    fun saveUserProfileList(profile: CustomerDetails)

    suspend fun getUserProfileList(): UserProfileLists?

    fun getUserProfileListOnMain(): UserProfileLists?

    suspend fun getCurrentSelectedProfile(number: String): UserProfileDetails?

    suspend fun isLinkedScreenOpened(): Boolean

    suspend fun linkedScreenOpened(isOpened: Boolean)

    suspend fun saveSettingList(childMenuResponse: ChildMenuResponse)

    suspend fun getSettingList(): ChildMenuResponse?

    fun getPrimarySelectedBannerImage(network: String?, subscriberType: String?): String

    fun setSelectedBannerImage(image: String)

    fun logout()

    fun reloadModules()

    fun saveDashboardOrder(newOrder: String)

    fun getSavedDashboardOrder(): String?

    fun getUserSavePinnedList(): String?

    fun saveUserPinnedList(newShortCuts: String)

    fun setDynamicSplash(dynamicSplashEntity: DynamicSplashInfo)

    fun getDynamicSplash(): DynamicSplashInfo?

    fun saveLastLogin()

    fun getLastLogin(): String

    suspend fun shouldMoveToDashboard(): Boolean

    fun saveCurrentUserNumber(msisdn: String)

    fun getCurrentUserNumber(): String

    fun isUserNewForApplication(): Boolean

    fun setUserIsNotNewForApplication()

    fun isUserLoggedIn(): Boolean

    fun setUserIsLoggedIn()

    suspend fun saveManageFavoriteList(
        saveManageFavoriteList: List<ManageFavouriteListItemResponse>,
        updateList: (List<ManageFavouriteListItemResponse>) -> Unit
    )

    fun getManageFavoriteList(): List<ManageFavouriteListItemResponse>?

    fun getPostUrl(): String

    suspend fun savePostUrl(postDataUrl: String)

    fun saveWebUrlData(url: String)

    fun getWebUrlData(): String

    fun getWebUrlData(currentProfileName: String): String

    fun getWebUrlData(repLink: (String) -> Unit)

    fun clearCacheForceFully(endPoint: String, identifier: String)

    fun saveUAdvanceState(saveStateValue: String)

    fun getUAdvanceState(): String
}
