/*
 * Immutable result holder: a response code, description and card-status payload, plus boolean
 * flags for success, error, try-again and buy-again views.
 */
package app.spinwheel

import payment.response.ChangeCardStatusResponse

data class ClaimedCallData(
    val resCode: String?,
    val respDec: String?,
    val data: ChangeCardStatusResponse?,
    val isOpenSuccessScreen: Boolean,
    val isOpenError: Boolean,
    val isOpenTryAgain: Boolean,
    val isOpenBuyAgain: Boolean,
    val hideBuyAgainButton: Boolean
)
