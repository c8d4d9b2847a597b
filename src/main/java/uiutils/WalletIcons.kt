package uiutils

import com.telmetec.R

/** SheetScreenContent's wallet logo by wallet type, declared nowhere, written from its call; 0 draws none. */
object WalletIcons {
    fun iconFor(walletType: String): Int = when (walletType.lowercase()) {
        "jazzcash" -> R.drawable.jazzcash_logo
        "easypaisa" -> R.drawable.easypaisa_logo
        else -> 0
    }
}
