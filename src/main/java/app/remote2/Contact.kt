package app.remote2

/**
 * The name is private, so only equals, hashCode and toString expose it; the pickers read phoneNumber.
 */
data class Contact(private val name : String?, val phoneNumber : String?)
