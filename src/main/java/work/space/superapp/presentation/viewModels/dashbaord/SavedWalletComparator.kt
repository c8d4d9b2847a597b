package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Comparator

import kotlin.comparisons.compareValues

import model.SavedWallet

// Orders saved wallets by numeric wallet id, highest first; a missing or non-numeric id counts as 0
class SavedWalletComparator<T> : Comparator<SavedWallet> {
    /**
     * Example: ids "12", "7", null and "abc" sort as 12, 7, then the two 0s in their input order.
     */
    override fun compare(a: SavedWallet, b: SavedWallet): Int = compareValues(b.savedWalletId?.toIntOrNull()?:0,a.savedWalletId?.toIntOrNull()?:0)
}
