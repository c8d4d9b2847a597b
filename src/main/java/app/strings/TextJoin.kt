package app.strings

/**
 * The string concatenation R8 outlined under this name (LoginHeader's second-language greeting): the parts, in order,
 * with nothing between them.
 */
object TextJoin {
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
