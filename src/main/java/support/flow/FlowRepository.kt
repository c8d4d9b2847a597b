package support.flow

import app.account.AccountManager
import app.model.orders.ManageFavouriteListItemResponse
import zalteRex.EditNickNameModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.login2.decode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import app.favourites.AddFavouriteLambda
import app.biometric3.ApiHelper
import app.favourites.FavouriteListFetchLambda
import app.session5.EmptyModel
import app.biometric3.ScreenMode
import app.remote2.AppSession
import app.remote2.Environment2

/**
 * Builds the favourite-service flows from the ApiHelper and reads the favourite list from local storage.
 * */
class FlowRepository(
    val uplinkClient: ApiHelper,
    val accountManager: AccountManager
) {

    fun defaultFlow(): Flow<*> {
        val apiService = uplinkClient
        // The session is read when the flow is built, not when it is collected, so a flow kept
        // across a session change still uses the old one.
        val session = Environment2()
        val request = EmptyModel()
        val screenMode = ScreenMode.SWIPE
        return channelFlow { FavouriteListFetchLambda(apiService, request, session)(this) }
    }

    /**
     * Reads the list saved under a key built from the primary and secondary numbers, so a different
     * account or line reads a separate entry. A missing entry gives an empty list, not null. A
     * stored JSON null decodes to null because the serializer is nullable.
     */
    fun loadFavouriteList(): List<ManageFavouriteListItemResponse>? {
        val savedFavouriteString = accountManager.prefs.getString(
            "manageFavouriteList-${AppSession.primaryMsisdn}-${AppSession.secondaryMsisdn}",
            "{}"
        )
        var favouriteList: List<ManageFavouriteListItemResponse>? = listOf()
        // The default "{}" stands for nothing saved, so decoding is skipped. Only an exact match
        // skips it.
        if (savedFavouriteString != "{}") {
            favouriteList = accountManager.json.decode(
                savedFavouriteString,
                ListSerializer(ManageFavouriteListItemResponse.serializer()).nullable
            )
        }
        favouriteList.toString()
        return favouriteList
    }

    fun swipeFlow(favouriteItem: EditNickNameModel): Flow<*> {
        val apiService = uplinkClient
        // The session is read at build time here as well.
        val session = Environment2()
        val screenMode = ScreenMode.SWIPE
        return channelFlow {
            AddFavouriteLambda(
                apiService,
                favouriteItem,
                session
            )(this)
        }
    }

    /**
     * This passes the list and callback straight to accountManager. When onComplete runs is
     * decided there.
     */
    suspend fun saveFavouriteList(favouriteItem: List<ManageFavouriteListItemResponse>, onComplete: (List<ManageFavouriteListItemResponse>) -> Unit) {
        accountManager.manageFavouriteList(favouriteItem, onComplete)
    }

}
