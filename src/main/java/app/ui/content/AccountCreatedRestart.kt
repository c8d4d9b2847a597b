package app.ui.content

import androidx.compose.runtime.Composer
import runtime.ComposerUtils

/**
 * The account created screen's restart block (AccountCreatedScreen's updateBlock): ComposeLambdaDispatcher's kind 27
 * (app/map/ComposeLambdaDispatcher.kt, not built), moved here whole; the dispatcher's 27 forwards here. Mend: its
 * CreateWalletAccountScreenKt.Content is AccountCreatedScreen.
 */
class AccountCreatedRestart(@Suppress("UNUSED_PARAMETER") changed: Int, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (caseIndex) {
            27 -> {
                val composer = o1 as Composer
                AccountCreatedScreen(ComposerUtils.updateChangedFlags(1), composer)
                return Unit
            }
        }
        return Unit
    }
}
