/*
 * Resolves the app's ParentNavHost through Koin on first use and builds a log file path inside its
 * app-specific external files directory.
 */
package work.space.superapp.config.common

import java.io.File
import org.koin.java.KoinJavaComponent
import work.space.superapp.presentation.base.ParentNavHost

fun parentNavHost(): ParentNavHost {
    return parentNavHostLazy.value
}

/**
 * This is declared before LOG_FILE_PATH, whose initializer calls parentNavHost(), so Koin must
 * already be started by then.
 */
private val parentNavHostLazy: Lazy<ParentNavHost> = KoinJavaComponent.inject(ParentNavHost::class.java)

fun logToFile(message: String) {
}

private val LOG_FILE_PATH: File = File(
    parentNavHost().context.getExternalFilesDir(null), "app_logcat.txt"
)

fun String?.logE() {
}

fun String?.logE(tag: String, value: String) {
}

fun String?.logE(tag: String) {
}
