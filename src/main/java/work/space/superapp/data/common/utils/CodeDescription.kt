/*
 * Pairs a required code with an optional, nullable description; equality and hashing use both.
 */
package work.space.superapp.data.common.utils

data class CodeDescription(val code: String, val description: String?)
