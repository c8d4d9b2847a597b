package app.helpsupport

import app.helpsupport.ui.ComposeScreenHelper
import app.wallet.sync.ComposeScreens
import androidx.compose.runtime.Composer
import c1.ComposerUtils

/**
 * The restarts of the self-help steps' screens: step three (app/wallet/sync/ComposeScreens.Preview), DiModuleLambda's
 * case 24 (app/modules/DiModuleLambda.kt, not built), and step five (app/helpsupport/ui/ComposeScreenHelper
 * .ScreenPreview), ComposableSlotDispatcher's slot 11 (not built), moved here whole; both forward here.
 */
class SelfHelpPreviewRestart(val slot: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, slot: Int) : this(slot)

    override fun invoke(first: Any?, second: Any?): Any? {
        val o1 = first
        return when (slot) {
            24 -> {
                val composer = o1 as androidx.compose.runtime.Composer
                ComposeScreens.Preview(c1.c_2.u(1), composer)
                Unit
            }
            11 -> {
                val composer = first as Composer
                ComposeScreenHelper.ScreenPreview(ComposerUtils.u(1), composer)
                Unit
            }
            else -> Unit
        }
    }
}
