package app.reorder

import accountmodel.AccountInfo
import accountmodel.ProfileInfo
import androidx.compose.runtime.Composer
import app.screens4.AccountScreens
import runtime.ComposerUtils

/**
 * AccountScreens.AccountHeader's restart (`ReorderLambda(accountInfo, profileInfo, onClick, changed, 12)`), declared in
 * no file and written from that call: it recomposes the header with the same arguments and the caller's flags.
 */
class ReorderLambda(
    private val accountInfo: AccountInfo?,
    private val profileInfo: ProfileInfo?,
    private val onClick: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        AccountScreens.AccountHeader(accountInfo, profileInfo, onClick, composer, ComposerUtils.updateChangedFlags(changed or 1))
    }
}
