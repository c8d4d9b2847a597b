package app.dashboard3

import androidx.compose.runtime.MutableState

/**
 * The settings screen's sheet setters (AccountScreens.AccountContent's language, toggle and action sheets):
 * StateSetter's variants 5 to 8, moved here whole as that file's other variants stay out of the build (StateSetter
 * forwards them here). Variant 5 also hands the flag to `app.logger.TypedBase.logDebug` there, an empty function of
 * a file that is not built.
 */
class SheetStateSetter(
    holder: MutableState<*>,
    val variant: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val stateHolder = holder as MutableState<Any?>

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            5 -> {
                val normalized = p1 as Boolean
                stateHolder.value = normalized
            }
            6 -> {
                stateHolder.value = p1 as Boolean
            }
            7 -> {
                // LanguageSheets.dismissSheet, its one caller, hands a Boolean (its onClick's declared type). The value
                // is not read.
                p1 as Boolean
                stateHolder.value = false
            }
            else -> {
                stateHolder.value = p1 as Boolean
            }
        }
        return Unit
    }
}
