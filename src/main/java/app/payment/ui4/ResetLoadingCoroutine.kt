/*
 * Clears the loading flag only, leaving the sheet state untouched.
 */
package app.payment.ui4

import androidx.compose.runtime.MutableState

suspend fun ResetLoadingCoroutine(loadingState: MutableState<Boolean>) {
    loadingState.value = false
}
