package form

/**
 * The usage history filter picked: [note] is the filter's identifier (the request's identifier), [key] its label and
 * [value] its value.
 */
data class FormState(val note: String?, val key: String, val value: String?)
