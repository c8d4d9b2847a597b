/*
 * Opens two EncryptedSharedPreferences files in the constructor and offers string reads and writes
 * on each, plus named write methods that forward to one or the other. Each file's key is built
 * with AES256_GCM, and the files encrypt their keys with AES256_SIV and their values with
 * AES256_GCM. Each editor is created once and reused by every later put, and every put calls
 * apply, so a write shows in memory at once and reaches disk later.
 */
package app.remote2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Two separate stores under different file names, each built with its own master key. The
 * header and language keys are read from the local one.
 */
class PreferenceStore(context: Context) {

    /**
     * The file that getString, putString and the secure, encrypted and update writes use.
     */
    val preferences: SharedPreferences
    val editor: SharedPreferences.Editor

    /**
     * The file behind getLocalString and putLocalString, where SessionInitializer reads the
     * headers and language.
     */
    val localPreferences: SharedPreferences
    val localEditor: SharedPreferences.Editor

    init {
        val masterKeyBuilder = MasterKey.Builder(context)
        masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        preferences = EncryptedSharedPreferences.create(
            context,
            "work.space.shared.preferences.name",
            masterKeyBuilder.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        editor = preferences.edit()
        // Applying the fresh editor here writes nothing, since no change is pending yet.
        editor.apply()

        val masterKeyBuilderLocal = MasterKey.Builder(context)
        masterKeyBuilderLocal.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        localPreferences = EncryptedSharedPreferences.create(
            context,
            "work.space.shared.preferences.name.local",
            masterKeyBuilderLocal.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        localEditor = localPreferences.edit()
        localEditor.apply()
    }

    /**
     * Gives "{}" when the key is missing and defaultValue is null; e.g. getString("x", null) on an
     * empty store returns "{}".
     */
    fun getString(key: String, defaultValue: String?): String {
        return preferences.getString(key, defaultValue) ?: "{}"
    }

    /**
     * The default here cannot be null, so a missing key returns defaultValue itself rather than
     * "{}".
     */
    fun getLocalString(key: String, defaultValue: String): String {
        return localPreferences.getString(key, defaultValue) ?: "{}"
    }

    fun putString(key: String, value: String) {
        // Every call shares this one editor, and apply writes whatever changes it has pending.
        editor.putString(key, value)
        editor.apply()
    }

    fun putLocalString(key: String, value: String) {
        localEditor.putString(key, value)
        localEditor.apply()
    }

    /**
     * The writes under the names request classes use: the plain names store like [putLocalString],
     * the secure/encrypted ones (and update, taken when the cache key is account-specific) like [putString].
     */
    fun save(key: String, value: String) = putLocalString(key, value)

    fun put(key: String, value: String) = putLocalString(key, value)

    fun insert(key: String, value: String) = putLocalString(key, value)

    fun saveSecure(key: String, value: String) = putString(key, value)

    fun saveEncrypted(key: String, value: String) = putString(key, value)

    fun putSecure(key: String, value: String) = putString(key, value)

    fun putEncrypted(key: String, value: String) = putString(key, value)

    fun update(key: String, value: String) = putString(key, value)

}
