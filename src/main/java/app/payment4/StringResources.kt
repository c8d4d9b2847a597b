package app.payment4

import app.language.LocalizedLabels
import di.lazyInject

/** The app's labels (the LocalizedLabels single) under the name these screens read them by. */
object StringResources {
    private val labels = lazyInject<LocalizedLabels>()

    @JvmStatic
    fun getInstance(): StringResources = this

    /** The same under the name ContentSlot calls. */
    @JvmStatic
    fun instance(): StringResources = this

    /** The label for [key] in the current language; the key itself when there is none. */
    fun getString(key: String): String = labels.value.getLabel(key)
}
