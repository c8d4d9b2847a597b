/*
 * After a successful saved-card operation, replaces the view model's card list flow when the
 * selected type is CreditCard, then optionally navigates back; a failed operation changes nothing.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.flow.update

import work.space.superapp.domain.models.payment.response.SavedCardItemEntity
import work.space.superapp.domain.models.payment.response.SavedCardsListEntity

suspend fun SavedCardsUpdateLambda(
    isSuccess: Boolean,
    viewModel: DashboardPaymentViewModel,
    isNeedToCloseDetailScreen: Boolean,
    savedCardsList: SavedCardsListEntity?,
) {
    if (isSuccess) {
        when (viewModel.selectType) {
            "ScratchCard" -> {}
            "DigitalWallet" -> {}
            "BankAccount" -> {}
            "CreditCard" -> {
                // A null list becomes an empty list; ScratchCard, DigitalWallet, BankAccount and
                // unmatched types leave the flow as it was.
                viewModel.savedCardsFlow.update {
                    (savedCardsList?.list ?: arrayListOf()) as ArrayList<SavedCardItemEntity>
                }
            }
        }
        if (isNeedToCloseDetailScreen) {
            viewModel.navHost.navigateBack()
        }

    }
}
