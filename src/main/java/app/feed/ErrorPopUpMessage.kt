/*
 * Carries an error's CodeDescription with an isOpenError flag that defaults to true.
 */
package app.feed

import app.remote2.CodeDescription

internal data class ErrorPopUpMessage(val codeDescription: CodeDescription, val isOpenError: Boolean = true)
