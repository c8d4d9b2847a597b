package cdp.android.events.domain.preference

import android.content.Context
import android.content.SharedPreferences

import cdp.android.events.data.model.CDPEventsDataModel
import cdp.android.events.data.utils.Tools

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Utility class for managing events as preferences data in SharedPreferences.
 *
 * @param context The context used to access SharedPreferences.
 */
class PreferencesManagerUtil private constructor(context: Context)  {

    // Initialize SharedPreferences to store key-value data
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // Initialize Json instance for serializing/deserializing Kotlin objects to/from JSON
    private val json = Json { prettyPrint = true }

    companion object {
        // Constants for SharedPreferences name, key, and clear all flag
        private const val PREF_NAME = "EVENTS_PREFERENCES_DATA"
        private const val FALLBACK_EVENTS_KEY = "EventPrefsData"
        private const val CLEAR_ALL = "CLEAR_ALL"

        // Volatile variable for singleton pattern and thread safety
        @Volatile private var instance: PreferencesManagerUtil? = null

        /**
         * Get the singleton instance of PreferencesManagerUtil.
         *
         * @param context The context used to access SharedPreferences.
         * @return The singleton instance of PreferencesManagerUtil.
         */
        fun getInstance(context: Context): PreferencesManagerUtil {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check stops two threads from each building one.
            return instance ?: synchronized(this) {
                // Only the application context is kept, so the singleton never holds an Activity.
                instance ?: PreferencesManagerUtil(
                    context.applicationContext
                ).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Clear all values in SharedPreferences.
     */
    fun clearAll() {
        // The flag defaults to true, so only the first call wipes every key, including fallback
        // events and counters. Editor.clear runs before the puts in the same commit, so the false
        // flag survives the wipe.
        if (sharedPreferences.getBoolean(CLEAR_ALL, true)){
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.clear()
            editor.putBoolean(CLEAR_ALL, false)
            editor.apply()
            editor.apply()
        }
    }



    /**
     * Overwrites any earlier value, so only one model is kept under this key.
     */
    fun setCDPFallbackEvents(eventsDataModel: CDPEventsDataModel) {
        val serializedGlobalPropertiesData = json.encodeToString<CDPEventsDataModel>(eventsDataModel)
        val prefsData: SharedPreferences.Editor =sharedPreferences.edit()
        prefsData.putString(FALLBACK_EVENTS_KEY, serializedGlobalPropertiesData)
        prefsData.apply()
    }


    /**
     * Returns null when nothing is stored. A stored string that no longer matches the model makes
     * decodeFromString throw.
     */
    fun getCDPFallbackEvents(): CDPEventsDataModel? {
        val serializedGlobalPropertiesData = sharedPreferences.getString(FALLBACK_EVENTS_KEY, null)
        if (serializedGlobalPropertiesData != null) {
            return json.decodeFromString<CDPEventsDataModel>(serializedGlobalPropertiesData)
        }
        return null
    }

    fun clearCDPFallbackEvents() {
        val prefsData: SharedPreferences.Editor =sharedPreferences.edit()
        prefsData.remove(FALLBACK_EVENTS_KEY)
        prefsData.apply()
    }


    /**
     * Logs the total count of events that have occurred for a given key.
     *
     * @param totalEventsReceived The key under which the events count should be tracked.
     */
    fun logEventsCount(totalEventsReceived: String) {
        // A missing key starts at 0, so the first call stores 1.
        val count = sharedPreferences.getInt(totalEventsReceived, 0) + 1
        val editor = sharedPreferences.edit()
        editor.putInt(totalEventsReceived, count)
        editor.apply()
        Tools.showLog("EventLogger:::Total event count for $totalEventsReceived: $count")
    }


}
