package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Comparator

import kotlin.comparisons.compareValues

import model.SavedWallet

// Puts primary wallets first; a missing or non-numeric flag counts as 0
class PrimaryComparator<T> : Comparator<SavedWallet> {
    /**
     * Arguments are swapped to sort descending, so "1" comes before "0", null or non-numeric
     * flags.
     */
    override fun compare(s1: SavedWallet, s2: SavedWallet): Int = compareValues(s2.isPrimary?.toIntOrNull()?:0, s1.isPrimary?.toIntOrNull()?:0)
}
