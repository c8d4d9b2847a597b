package checks

// Compose's precondition helper (throwIllegalArgumentException, what requirePrecondition calls when its check fails)
// under the invented names callers import.

object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The check a layout's emission makes before it creates its node: the composer's applier is the UI tree's
 *  (UiApplier, internal to Compose). */
object ApplierChecks {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun isUiApplier(applier: Any?): Boolean = applier is androidx.compose.ui.node.UiApplier
    @JvmStatic
    fun isApplier(applier: Any?): Boolean = isUiApplier(applier)
}
