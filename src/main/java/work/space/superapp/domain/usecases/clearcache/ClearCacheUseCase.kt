/*
 * Removes cached network responses, either unconditionally through the user data repository or
 * only once their stored timestamp is older than the local cache time for that key. clearIfExpired
 * reads the cached JSON, decodes it as a wrapped result and calls clearCache when the age reaches
 * the limit.
 */
package work.space.superapp.domain.usecases.clearcache

import android.text.TextUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import work.space.superapp.data.common.network.CustomRequest
import work.space.superapp.data.common.network.NetworkCacheManager
import work.space.superapp.data.common.network.NetworkCacheUsaCase
import work.space.superapp.data.common.utils.WrappedResultResponse
import work.space.superapp.domain.repositories.userdata.UserDataRepo

class ClearCacheUseCase(private val userDataRepo: UserDataRepo,private val customRequest: CustomRequest, private val json: Json) {

    fun clearCache(key:String,tag:String = "") {
        userDataRepo.clearCacheForceFully(key,tag)
    }
    fun clearIfExpired(keyToRefresh:String,  cacheUsaCase: NetworkCacheUsaCase) {
        // diff holds the current time in milliseconds, and the age is taken against it below.
        val diff = System.currentTimeMillis()
        val cachedResponse = customRequest.getFromCache(keyToRefresh,"",cacheUsaCase)
        // "{}" is treated as no cached entry.
        if(cachedResponse != "{}") {
            val cache = json.decodeFromString<WrappedResultResponse>(cachedResponse)
            if (!cache.timeStamp.isNullOrEmpty() && TextUtils.isDigitsOnly(cache.timeStamp)) {
                // Digits that overflow a Long give null and fall back to 0, which skips clearing.
                val timeStamp = cache.timeStamp?.toLongOrNull() ?: 0L
                if (timeStamp != 0L) {
                    // A timestamp of 1 is never cleared
                    if (timeStamp == 1L) {
                        return
                    } else if (diff - timeStamp >= NetworkCacheManager.getLocalCacheTime(keyToRefresh,cacheUsaCase)) {
                        clearCache(keyToRefresh)
                    }
                }
            }
        }
    }
}
