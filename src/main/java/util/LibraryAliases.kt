package util

/** kotlinx `launch` under the name these callers use (launcher/LibraryAliases.kt). */
typealias CoroutineLauncher = launcher.CoroutineLauncher
