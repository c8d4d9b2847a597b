/*
 * An optional error message paired with an optional error code.
 */
package app.biometric3

data class ErrorState(val errorMessage: String?, val errorCode: String?)
