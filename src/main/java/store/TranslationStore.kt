package store

import android.content.Context
import app.language.LanguageManager
import app.remote2.AppSession
import com.telmetec.R
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Source of the maps of Translations: the bundled table of the saved language (R.raw.translation_en or _ur), with
 * the English table as the fallback.
 */
class TranslationStore(private val context: Context) {
    operator fun invoke(onLoaded: (Map<String, String>) -> Unit) = onLoaded(
        read(if (LanguageManager.SECOND_LANGUAGE.languageCode == AppSession.getSavedLanguage()) R.raw.translation_ur else R.raw.translation_en)
    )

    fun loadFallback(onLoaded: (Map<String, String>) -> Unit) = onLoaded(read(R.raw.translation_en))

    private fun read(id: Int): Map<String, String> = Json.decodeFromString(
        MapSerializer(String.serializer(), String.serializer()),
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }
    )
}
