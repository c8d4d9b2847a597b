package app.remote2

/**
 * Both properties are private, so only equals, hashCode and toString expose them.
 */
data class Contact(private val name : String?, private val phoneNumber : String?)
