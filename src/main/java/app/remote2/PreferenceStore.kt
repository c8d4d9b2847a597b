package app.remote2

import android.content.Context
import android.content.SharedPreferences

/**
 * Two separate stores under different file names, each built with its own bd.g1_2 instance. The
 * header and language keys are read from the local one.
 */
class PreferenceStore(context: Context) {

    val preferences: j6.b_2
    val editor: SharedPreferences.Editor

    val localPreferences: j6.b_2
    val localEditor: SharedPreferences.Editor

    init {
        val masterKeyBuilder = bd.g1_2(context)
        masterKeyBuilder.p()
        preferences = j6.b_2.a(
            context,
            "work.space.shared.preferences.name",
            masterKeyBuilder.c()
        )
        editor = preferences.edit()
        editor.apply()

        val masterKeyBuilderLocal = bd.g1_2(context)
        masterKeyBuilderLocal.p()
        localPreferences = j6.b_2.a(
            context,
            "work.space.shared.preferences.name.local",
            masterKeyBuilderLocal.c()
        )
        localEditor = localPreferences.edit()
        localEditor.apply()
    }

    /**
     * A null from the store becomes "{}", not the given default. With a null default and an absent
     * key, the result is "{}".
     */
    fun getString(key: String, defaultValue: String?): String {
        return preferences.getString(key, defaultValue) ?: "{}"
    }

    fun getLocalString(key: String, defaultValue: String): String {
        return localPreferences.getString(key, defaultValue) ?: "{}"
    }

    /**
     * The same editor is reused for every write. apply() queues the write without blocking, and
     * the new value is visible to reads at once.
     */
    fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    fun putLocalString(key: String, value: String) {
        localEditor.putString(key, value)
        localEditor.apply()
    }

}
