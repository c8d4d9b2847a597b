package app.favourites

import app.crypto.CryptoUtil
import app.remote2.Environment2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import support.flow.FlowRepository
import zalteRex.EditNickNameModel

/**
 * The favourite's removal (ManageFavouriteRepo.removeFavoruiteNumber). No file of the app holds its path, so the
 * setting "endpoint.removeFavourite" gives it; the request (the favourite's number) and its answer (the favourites
 * left) are AddFavouriteLambda's.
 */
fun FlowRepository.removeFavoruiteNumber(item: EditNickNameModel): Flow<*> =
    channelFlow { AddFavouriteLambda(uplinkClient, item, Environment2(), CryptoUtil.setting("endpoint.removeFavourite"))(this) }
