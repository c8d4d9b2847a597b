/*
 * Supplies config values by type code: each companion instance is built with a fixed code, and
 * provide() switches on it to read one flag, cast to Boolean, Long, Int or nullable String. The
 * cache and session callbacks return null or do nothing. getStore lazily creates one shared
 * LoginResultMapper kept in LoginResultMapper.instance. updateProfile turns a JSON "Me" response
 * into ProfileData and passes it to the session holder.
 */
package app.profile

import android.net.Uri
import android.util.Log
import app.bridge.MultiAdapter
import app.cache.CacheKey
import app.config.ConfigListener
import app.core.FeatureFlags
import app.core.LoginResultMapper
import app.core.ProfileData
import app.core.Sessions
import app.core2.ViewModel2
import app.html.HtmlCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.session.SessionEntry
import app.storage.CacheWriter
import app.util4.ConfigFlags
import app.util4.FeatureToggle
import app.util4.FlagRegistry
import org.json.JSONObject
import java.io.File

/**
 * Supplies the config value selected by [type]; also provides no-op cache callbacks,
 * the shared [LoginResultMapper] and profile parsing from a JSON response.
 */
class RemoteConfigValueProvider(val type: Int) : HtmlCallback, ConfigListener, ViewModel2 {

    /**
     * Cache and session hooks are no-ops: lookups return null and writes are ignored.
     */
    override fun resolveFile(key: CacheKey?): File? = null

    override fun onFileEvent(key: CacheKey?, writer: CacheWriter?) = Unit

    override fun getSession(listener: String): SessionEntry? = null

    override fun putSession(listener: String?, value: SessionEntry?) = Unit
    /**
     * Double-checked lazy init: the unlocked read serves the common case, and the second read
     * inside the lock stops two threads that both saw null from each creating a mapper.
     */
    fun getStore(): LoginResultMapper {
        val instance1 = LoginResultMapper.instance
        if (instance1 == null) {
            synchronized(this) {
                var instance2 = LoginResultMapper.instance
                if (instance2 == null) {
                    // The broadcast manager is built from FeatureFlags.applicationContext rather
                    // than from any caller's context.
                    val localManager = LocalBroadcastManager.getInstance(FeatureFlags.applicationContext)
                    instance2 = LoginResultMapper(localManager, MultiAdapter(10))
                    LoginResultMapper.instance = instance2
                }
                return instance2
            }
        }
        return instance1
    }
    /**
     * Each branch reads one flag and casts it; a flag holding another type throws
     * ClassCastException at the cast. Type 13 reads FeatureToggle without touching FlagRegistry,
     * and every other branch first calls FlagRegistry.instance.get().
     */
    override fun provide(): Any? = when (type) {
        13 -> FeatureToggle.flag.read() as Boolean
        14 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag14.read() as Long }
        15 -> { FlagRegistry.instance.get(); ConfigFlags.stringFlag15.read() as String? }
        // Types 16, 23 and 25 narrow the Long with toInt(), which keeps only the low 32 bits, so
        // 4294967297 becomes 1.
        16 -> { FlagRegistry.instance.get(); (ConfigFlags.longFlag16.read() as Long).toInt() }
        17 -> { FlagRegistry.instance.get(); ConfigFlags.stringFlag17.read() as String? }
        18 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag18.read() as Long }
        19 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag19.read() as Long }
        20 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag20.read() as Long }
        21 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag21.read() as Long }
        22 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag22.read() as Long }
        23 -> { FlagRegistry.instance.get(); (ConfigFlags.longFlag23.read() as Long).toInt() }
        24 -> { FlagRegistry.instance.get(); ConfigFlags.stringFlag24.read() as String? }
        25 -> { FlagRegistry.instance.get(); (ConfigFlags.longFlag25.read() as Long).toInt() }
        26 -> { FlagRegistry.instance.get(); ConfigFlags.longFlag26.read() as Long }
        27 -> { FlagRegistry.instance.get(); ConfigFlags.stringFlag27.read() as String? }
        else -> { FlagRegistry.instance.get(); ConfigFlags.stringFlag28.read() as String? }
    }
    companion object {
        @JvmField
        var lastInstance: RemoteConfigValueProvider? = null

        @JvmField val booleanFlag13Provider = RemoteConfigValueProvider(13)
        @JvmField val longFlag14Provider = RemoteConfigValueProvider(14)
        @JvmField val stringFlag15Provider = RemoteConfigValueProvider(15)
        @JvmField val longFlag16Provider = RemoteConfigValueProvider(16)
        @JvmField val stringFlag17Provider = RemoteConfigValueProvider(17)
        @JvmField val longFlag18Provider = RemoteConfigValueProvider(18)
        @JvmField val longFlag19Provider = RemoteConfigValueProvider(19)
        @JvmField val longFlag20Provider = RemoteConfigValueProvider(20)
        @JvmField val longFlag21Provider = RemoteConfigValueProvider(21)
        @JvmField val longFlag22Provider = RemoteConfigValueProvider(22)
        @JvmField val longFlag23Provider = RemoteConfigValueProvider(23)
        @JvmField val stringFlag24Provider = RemoteConfigValueProvider(24)
        @JvmField val longFlag25Provider = RemoteConfigValueProvider(25)
        @JvmField val longFlag26Provider = RemoteConfigValueProvider(26)
        @JvmField val stringFlag27Provider = RemoteConfigValueProvider(27)
        @JvmField val stringFlag28Provider = RemoteConfigValueProvider(28)

        @JvmStatic
        fun updateProfile(json: JSONObject?) {
            val id = json?.optString("id")
            // A null response or null id logs a warning and returns without touching the session's
            // profile.
            if (json == null || id == null) {
                Log.w("y", "No user ID returned on Me request")
                return
            }
            val link = json.optString("link")
            // With a null fallback, picture stays null when profile_picture is absent, so no Uri
            // is parsed for it.
            val picture = json.optString("profile_picture", null)
            val profile = ProfileData(
                id,
                json.optString("first_name"),
                json.optString("middle_name"),
                json.optString("last_name"),
                json.optString("name"),
                link?.let { Uri.parse(it) },
                picture?.let { Uri.parse(it) },
            )
            // Passes the profile, with true, to setProfile on the holder's current instance.
            Sessions.holder.getInstance().setProfile(profile, true)
        }
    }
}
