/*
 * Mutable row model for a linked wallet: msisdn text, drawable resource id and gradient number,
 * all with defaults.
 */
package work.space.superapp.presentation.viewModels.subscribebalanceoffer

import work.space.superapp.R

data class LinkedWalletItemModel(
    var msisdn: String = "03331234567",
    var icon: Int = R.drawable.ixrorix_new_white,
    var gradient: Int = 1,
)
