package app.coverage2

import androidx.compose.runtime.Composer

/**
 * WalletScreens' restart lambdas (`app/otp3/WalletScreens.java`; no file declares the class), written from those calls:
 * kind 21 composes the guest number dialog again with its caller's flags, kind 20 the guest OTP sheet, kind 18 the two together. Its other kinds (15-17, 19) are the unbuilt
 * WalletScreens' own sheets.
 */
class CacheConfig(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            18 -> app.otp3.GuestOtpSheet.previewWalletOverview(c1.c_2.u(changed or 1), composer)
            20 -> app.otp3.GuestOtpSheet.walletSheet(c1.c_2.u(changed or 1), composer)
            21 -> app.otp3.GuestNumberDialog.walletDialog(c1.c_2.u(changed or 1), composer)
        }
    }
}
