package labelblocks

import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import app.ui.content.downloadIxrorixStep
import app.ui.content.mpinStep
import runtime.ComposerUtils

/**
 * The account created steps' restart blocks (downloadIxrorixStep, mpinStep): app/addnumber/StringsContent.java's
 * cases 3 and 4 (its (labels, changed, kind) constructor; not built), moved here whole under the name these callers
 * give them; StringsContent's 3 and 4 forward here. Mend: CreateWalletAccountScreenKt.DownloadWalletStep and
 * CreateMpinStep are downloadIxrorixStep and mpinStep.
 */
class TranslationsScopeBlock(
    private val localizedLabels: LocalizedLabels,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (kind) {
            3 -> {
                val composer4 = obj as Composer
                (obj2 as Int)
                downloadIxrorixStep(localizedLabels, composer4, ComposerUtils.updateChangedFlags(1))
            }
            4 -> {
                val composer5 = obj as Composer
                (obj2 as Int)
                mpinStep(localizedLabels, composer5, ComposerUtils.updateChangedFlags(1))
            }
        }
        return Unit
    }
}
