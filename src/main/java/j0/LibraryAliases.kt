package j0

/** Compose's precondition helper under its R8 name: a = throwIllegalArgumentException(message). */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
