package app.language

import app.screens2.ComposeScreens
import app.search.StartupController
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations

class LocalizedLabels {
    private var labels: Map<String, String> = emptyMap()
    /**
     * Takes the map labels holds at construction; setLabels does not change it.
     */
    private val fallbackLabels = labels
    private val localizationService = ComposeScreens.lazyInject<StartupController>()
    val userPreferences: StartupController get() = localizationService.value

    /**
     * Lookup order is labels, then fallbackLabels, then the key itself, so a missing key never
     * yields null. Escaped "\n" pairs become real line breaks.
     */
    fun text(key: String): String = getLabel(key)

    fun translate(key: String): String = getLabel(key)

    fun getString(key: String): String = getLabel(key)

    fun getText(key: String): String = getLabel(key)

    operator fun get(key: String): String = getLabel(key)
    /** getLabel under the name the super-overview request (SuperOverviewLoader) calls it by. */
    fun localized(key: String): String = getLabel(key)
    /** getLabel under the name the compiled-form screens (ComplaintsFormLambda, UsageScreenLambda, …) call it by. */
    fun label(key: String): String = getLabel(key)

    fun getLabel(key: String): String {
        val primary = labels[key]
        if (primary != null) {
            return primary.removeSurrounding("\"").replace("\\n", "\n")
        }
        val fallback = fallbackLabels[key]
        if (fallback != null) {
            return fallback.removeSurrounding("\"").replace("\\n", "\n")
        }
        return key
    }

    fun setLabels(labelList: Map<String, String>) {
        labels = labelList
        // The same labels for the source-named half, which reads them as Translations.getString (its Translations.invoke)
        KoinJavaComponent.get<Translations>(Translations::class.java).invoke(labelList)
    }
}
