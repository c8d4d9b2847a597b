/*
 * Calls openAddDigitalWallet on the value held by the view model's authService.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class ShutdownLambda(val viewModel:PaymentViewModel)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        val walletResult = viewModel.authService.value.openAddDigitalWallet()
    }
}
