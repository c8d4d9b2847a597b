package app.startup2

import android.content.Context
import app.adloader.AdRequester
import app.ads3.AdLoadCallbackHolder
import app.ads3.InterstitialAds
import app.handlers.FavoriteItemClickHandler
import app.handlers.LoginResultMapper

suspend fun serviceStartLambda(appContext: Context, serviceName: String?) {
    // A null service name becomes an empty ad unit id, and that same id is also passed to the load
    // below.
    val adUnitId = serviceName ?: ""
    InterstitialAds.adUnitId = adUnitId
    val favoriteClickHandler = FavoriteItemClickHandler(11)
    val loginResultMapper = LoginResultMapper(favoriteClickHandler)
    val callback = AdLoadCallbackHolder("on_start")
    AdRequester.load(appContext, adUnitId, loginResultMapper, callback)
}
