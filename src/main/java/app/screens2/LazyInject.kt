package app.screens2

// Moved unchanged out of the not-built ComposeScreens.kt: the screens of this package (and their importers) call it.

/** Creates a thread-safe lazy holder that resolves an instance of [type] on first access. */
fun <T> lazyInject(type: Class<T>): Lazy<T> {
    // Each call makes a new holder. Composable bodies here call this without remember, so
    // resolution runs again after each recomposition on first .value.
    return org.koin.java.KoinJavaComponent.inject(type)
}

/** The same lazy holder for a type the caller names by its declaration (`val x: T by lazyInject()`). */
inline fun <reified T : Any> lazyInject(): Lazy<T> = org.koin.java.KoinJavaComponent.inject(T::class.java)
