package app.remote2

/**
 * Both properties are private, so outside code sees them only through equals, hashCode and
 * toString.
 */
data class CodeDescription(private val code: String, private val description: String?)
