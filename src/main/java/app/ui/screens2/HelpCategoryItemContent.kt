package app.ui.screens2

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import app.contact.ContactActionHandler
import app.config2.LoadingIndicator
import app.helpsupport.videodetail.ListDetailItemResponse
import app.screens2.ItemGrid
import app.session7.SupportViewModel
import androidx.compose.runtime.MutableIntState
import c1.m_2
import androidx.compose.runtime.Composer
import c1.*
import z0.*

/**
 * A help entry of the help screen's categories (HelpCategoryItems): the first commit's PredictionItemContent kind 4
 * (app/ui/screens2/PredictionItemContent.kt), moved here whole as that file stays out of the build (PredictionItemContent
 * forwards its kind 4 here): the entry's ItemGrid card, whose click is ContactActionHandler, then a 16 spacer.
 */
class HelpCategoryItemContent(
    private val predictions: List<Any?>,
    private val scope: Any,
    private val viewModel: Any,
    private val state: Any,
    private val callback: Any
) : Function4<Any?, Int, Composer, Int, Unit> {

    override fun invoke(
        `$this$items`: Any?,
        index: Int,
        composer: Composer,
        `$changed`: Int
    ) {
        val supportVmLocal = scope as SupportViewModel
        val change = `$changed` or if ((`$changed` and 6) == 0) {
            (if (composer.h(`$this$items`)) 4 else 2) or `$changed`
        } else `$changed`
        val s = if ((`$changed` and 0x30) == 0) {
            change or if (composer.f(index)) 32 else 16
        } else change
        val bMask = s and 0x93
        if (composer.Q(s and 0x01, bMask != 146)) {
            val listDetailItem = predictions[index] as ListDetailItemResponse?
            composer.Z(-910958132)
            // A null entry renders nothing; Z calls and q(false) calls number two each on
            // this path and three each on the non-null one.
            if (listDetailItem == null) {
                composer.Z(-910952368)
            } else {
                composer.Z(-910952367)
                // Entries for which ao.i_2.F0(showingOption, "5", false) is true show
                // neither the grid nor the loading indicator.
                if (!ao.i_2.F0(listDetailItem.showingOption, "5", false)) {
                    composer.Z(150775176)
                    val it5 = (s and 0x70) xor 0x30
                    val keyed = supportVmLocal
                    val keyed2 = it5 > 32 && composer.f(index) || (s and 0x30) == 32
                    // Keys include the Context and UriHandler passed as viewModel and state;
                    // callback is not a key, so the handler keeps the MutableIntState it was first
                    // built with.
                    val key = composer.j(keyed) or keyed2 or composer.j(viewModel as Context) or composer.h(listDetailItem) or composer.j(state as UriHandler)
                    var cb = composer.N()
                    if (key || cb == m_2.a) {
                        val newLam = ContactActionHandler(
                            index,
                            supportVmLocal,
                            viewModel as Context,
                            listDetailItem,
                            state as UriHandler,
                            callback as MutableIntState
                        )
                        composer.k0(newLam); cb = newLam
                    }
                    ItemGrid(listDetailItem, cb as (Any?, Any?) -> Unit, composer, 0)
                    LoadingIndicator(16, composer, 6)
                } else composer.Z(148661348)
                composer.q(false)
            }
            composer.q(false)
            composer.q(false)
        } else composer.T()
    }
}
