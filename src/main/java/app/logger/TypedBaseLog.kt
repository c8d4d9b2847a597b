package app.logger

/**
 * TypedBase's companion logger (app/logger/TypedBase.kt, not built: 136 error lines), under another name for its
 * built callers, which import it as TypedBase; as there, an empty function.
 */
object TypedBaseLog {
    @JvmStatic
    fun logDebug(tag: String) {}
}
