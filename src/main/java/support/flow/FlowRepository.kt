package support.flow

import app.account.AccountManager
import auth.SessionProvider
import app.model.orders.ManageFavouriteListItemResponse
import zalteRex.EditNickNameModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import app.favourites.AddFavouriteLambda
import app.biometric3.ApiHelper
import app.favourites.FavouriteListFetchLambda
import app.session5.EmptyModel
import app.biometric3.ScreenMode
import user.UserInfo

/**
 * Builds the favourite-service flows from the ApiHelper and reads the favourite list from local storage.
 * */
class FlowRepository(
    val uplinkClient: ApiHelper,
    val accountManager: AccountManager
) {

    fun defaultFlow(): Flow<*> {
        val apiService = uplinkClient.apiService
        // The session is read when the flow is built, not when it is collected, so a flow kept
        // across a session change still uses the old one.
        val session = SessionProvider.currentSession()
        val request = EmptyModel()
        val screenMode = ScreenMode.SWIPE
        return flow(FavouriteListFetchLambda(apiService, request, session, null))
    }

    /**
     * Reads the list saved under a key built from UserInfo.accountId and lineId, so a different
     * account or line reads a separate entry. A missing entry gives an empty list, not null. A
     * stored JSON null decodes to null because the serializer is nullable.
     */
    fun loadFavouriteList(): List<ManageFavouriteListItemResponse>? {
        val savedFavouriteString = accountManager.preferences.getString(
            "manageFavouriteList-${UserInfo.accountId}-${UserInfo.lineId}",
            "{}"
        )
        var favouriteList: List<ManageFavouriteListItemResponse>? = listOf()
        // The default "{}" stands for nothing saved, so decoding is skipped. Only an exact match
        // skips it.
        if (savedFavouriteString != "{}") {
            favouriteList = accountManager.jsonCodec.decode(
                savedFavouriteString,
                ListSerializer(ManageFavouriteListItemResponse.serializer()).nullable
            )
        }
        favouriteList.toString()
        return favouriteList
    }

    fun swipeFlow(favouriteItem: EditNickNameModel): Flow<*> {
        val apiService = uplinkClient.apiService
        // The session is read at build time here as well.
        val session = SessionProvider.currentSession()
        val screenMode = ScreenMode.SWIPE
        return flow(
            AddFavouriteLambda(
                apiService,
                favouriteItem,
                session,
                null
            )
        )
    }

    /**
     * This passes the list and callback straight to accountManager. When onComplete runs is
     * decided there.
     */
    suspend fun saveFavouriteList(favouriteItem: List<ManageFavouriteListItemResponse>, onComplete: (List<ManageFavouriteListItemResponse>) -> Unit) {
        accountManager.saveAppFavouriteServicesList(favouriteItem, onComplete)
    }

}
