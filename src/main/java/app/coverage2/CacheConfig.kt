package app.coverage2

import androidx.compose.runtime.Composer

/**
 * WalletScreens' restart lambdas (`app/otp3/WalletScreens.java`; no file declares the class), written from those calls:
 * kind 21 composes the guest number dialog again with its caller's flags. Its other kinds (15-20) are the unbuilt
 * WalletScreens' own sheets.
 */
class CacheConfig(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            21 -> app.otp3.GuestNumberDialog.walletDialog(c1.c_2.u(changed or 1), composer)
        }
    }
}
