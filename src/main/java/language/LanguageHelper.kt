package language

import app.language.LocalizedLabels
import org.koin.java.KoinJavaComponent

/** The app's labels (the LocalizedLabels Koin holds) under the name the loyalty screens call: LanguageHelper.get().getString(key). */
object LanguageHelper {
    fun get(): LocalizedLabels = KoinJavaComponent.get(LocalizedLabels::class.java)
}
