package work.space.superapp.data.common.network

import android.content.Context
import app.biometric3.ApiHelper
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.SharedPrefs

/**
 * Cached responses of the request layer, kept in SharedPrefs under the keys ApiHelper.buildCacheKey gives:
 * account-specific entries in the secure store, the others in the local one. "{}" stands for nothing cached.
 */
class CustomRequest(
    private val context: Context,
    private val client: HttpClient,
    private val sharedPrefs: SharedPrefs,
    private val translations: Translations,
    private val json: Json
) {
    fun getFromCache(endPoint: String, identifier: String, useCase: NetworkCacheUsaCase): String {
        val k = ApiHelper.buildCacheKey(endPoint, identifier)
        return if (k.isLocal) sharedPrefs.getData(k.key, "{}") else sharedPrefs.getDataLocal(k.key, "{}")
    }

    /** Drops the cached response of [endPoint], so the next read finds nothing. */
    operator fun invoke(endPoint: String, identifier: String) {
        val k = ApiHelper.buildCacheKey(endPoint, identifier)
        if (k.isLocal) sharedPrefs.putData(k.key, "{}") else sharedPrefs.removeDataLocal(k.key)
    }
}
