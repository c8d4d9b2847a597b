/*
 * Pairs a code string with a description that may be null.
 */
package app.remote2

data class CodeDescription(val code: String, val description: String?)
