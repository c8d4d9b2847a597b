package app.home

import app.navhost.NavHostState
import app.request.BaseDetailItem as OfferBundle
import app.screens3.OfferPromotionDetailsScreen
import text.StringUtils
import kotlin.jvm.internal.Ref
import offers.promotion.serializer.ItemDetails

class ResponseHandler(
    private val body: Ref.ObjectRef<*>,
    private val statusCode: Ref.ObjectRef<*>,
    private val ad: OfferBundle?,
    private val session: HomeViewModel
) {

    fun handle() {
        // Proceeds only for a non-empty body with status "200", case ignored; any other response
        // publishes a null offer. Both casts throw if the refs hold other types.
        if ((body.element as CharSequence).isNotEmpty() && StringUtils.equalsText(statusCode.element as String, "200", true)) {
            if (ad != null) {
                // Throws ClassCastException if the bundle is not an ItemDetails.
                val offerItem: ItemDetails = ad as ItemDetails
                val productType = offerItem.type

                // Type checks ignore case; a null type falls through to the last branch.
                if (productType?.equals("vas", true) == true || productType?.equals("Boltons", true) == true) {
                    (session.channelStore.value).publishOffer(ad)

                    val route = OfferPromotionDetailsScreen.instance.route.toRoute()

                    NavHostState.navigate(session.offersService.value, route, null, false, "", 510)

                } else if (productType?.equals("Ixvezo", true) == true) {
                    val ownerService = session.ownerService.value
                    val offer = ad.getOfferItem()
                    // True when any of the three flags equals "1".
                    val selectFlag = offerItem.ixvezoFlagOne?.equals("1", true) == true ||
                            offerItem.ixvezoFlagTwo?.equals("1", true) == true ||
                            offerItem.ixvezoFlagThree?.equals("1", true) == true

                    ownerService.saveIxveZoSelection(offer, selectFlag, true)

                } else {
                    // Only this branch catches exceptions; they are printed, not rethrown.
                    try {
                        val offer = ad.getOfferItem()
                        (session.ownerService.value).saveSelectedOffer(offer)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            (session.channelStore.value).publishOffer(null)
        }
    }
}
