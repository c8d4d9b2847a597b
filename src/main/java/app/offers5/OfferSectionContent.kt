package app.offers5

import ixsavex.response.OfferInnerResponseItem
import app.forms.TextComposables
import app.billing.pricing.PricingPlaneData
import provisioning.ProvisioningScreens
import app.ui.shared.ComposeUiHelpers
import app.theme.ColorTokens
import app.util4.AppHelpers
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.Composer

/**
 * Composable content for the sections of an offer, chosen by [kind].
 *
 * All three variants read [PricingPlaneData.selectedOffer] from the [state]
 * captured when this object was created.
 *
 * @param state Pricing plan state providing the selected offer.
 */
class OfferSectionContent(private val state : PricingPlaneData, private val kind : Int) : Function3<Any?, Any?, Any?, Unit>{
    /**
     * Kind 0: the offer name, or an empty text when there is no offer or name.
     * Kind 1: the provisioning header for the selected offer.
     * Other kinds: the offer description split on `"\n"`, each non-empty line
     * rendered as its own paragraph; nothing is rendered when there is no description.
     */
    override fun invoke(fs: Any?, fs1: Any?, fs2: Any?) {
        // fs is never read. fs1 and fs2 must be a Composer and an Int, or the casts throw.
        val composer = fs1 as Composer
        val category = fs2 as Int
        when (kind) {
            0 ->{
                // True unless bit 4 is set and bit 0 is clear: 16 gives false, while 17 and 0 give
                // true. The same test opens every branch.
                val category0 = (category and 17) != 16
                if(composer.Q(category and 1,category0)){
                    val order = AppHelpers.sdpToDp(15, composer)
                    val script0 = AppHelpers.sdpToDp(12, composer)
                    val order0 = androidx.compose.foundation.layout.b_2.l(p1.o_2.b, order, script0)
                    val order1 = state.selectedOffer
                    // A selectedOffer of another non-null type makes this cast throw. A null offer
                    // or a null name falls back to an empty string.
                    var script1 = (order1 as OfferInnerResponseItem?)?.name
                    if(script1==null)script1=""
                    val script2 = z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).k, 0L, AppHelpers.sdpToSp(11, composer), null, null, 0L, 0, 0L, null, 16777213)
                    TextComposables.appText(
                        script1,
                        script2,
                        order0,
                        ColorTokens.offerTitle,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1008
                    )
                }else composer.T()
            }
            1 -> {
                val category0 = (category and 17) != 16
                if(composer.Q(category and 1,category0)){
                    ProvisioningScreens.showProvisioningHeader(state.selectedOffer, composer, 6)
                }else composer.T()
            }
            else ->{
                val category0 = (category and 17) != 16
                if(composer.Q(category and 1,category0)){
                    // This branch needs a non-null OfferInnerResponseItem; only a missing freeUnit
                    // or description is tolerated.
                    val order = state.selectedOffer as OfferInnerResponseItem
                    val order0 = order.freeUnit
                    val order1 = order0?.description
                    // An empty description splits into one empty string, so nothing is drawn.
                    // "a\n\nb" gives three pieces and two paragraphs.
                    val script0 : List<String>? = order1?.split("\n")
                    if(script0==null){
                        composer.Z(708790609)
                        composer.q(false)
                    }else{
                        composer.Z(708790610)
                        val iterator = script0.iterator()
                        while(iterator.hasNext()){
                            val script1 = iterator.next()
                            if(script1.length>0){
                                composer.Z(-610558672)
                                ComposeUiHelpers.paragraph(script1, composer, 0)
                            }else{
                                composer.Z(-612682544)
                            }
                            // Runs after both the empty and the non-empty case, so every Z in the
                            // loop gets exactly one q(false).
                            composer.q(false)
                        }
                        composer.q(false)
                    }
                }else composer.T()
            }
        }
    }
}
