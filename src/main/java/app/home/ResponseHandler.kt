/*
 * Routes a fetched offer by its service type once the response in the two Ref cells is non-empty
 * with status "200", compared ignoring case. "vas" and "Boltons" offers are published and open the
 * promotion details screen, "Ixvezo" offers are saved with a selection flag, and other offers
 * become the selected offer. Any other response publishes null.
 */
package app.home

import app.navhost.NavHostState
import app.catalog.Item as OfferBundle
import app.screens3.OfferPromotionDetailsScreen
import text.StringUtils
import kotlin.jvm.internal.Ref
import ixsavex.response.OfferInnerResponseItem as ItemDetails

class ResponseHandler(
    private val body: Ref.ObjectRef<*>,
    private val statusCode: Ref.ObjectRef<*>,
    private val ad: OfferBundle?,
    private val session: HomeViewModel
) {

    fun handle() {
        // body must hold a CharSequence and statusCode a String, or the casts throw.
        if ((body.element as CharSequence).isNotEmpty() && StringUtils.equalsText(statusCode.element as String, "200", true)) {
            // With a null ad nothing happens, not even the null publish.
            if (ad != null) {
                val offerItem: ItemDetails = ad as ItemDetails
                val productType = offerItem.service

                if (productType?.equals("vas", true) == true || productType?.equals("Boltons", true) == true) {
                    session.channelStore.publishOffer(offerItem)

                    val route = OfferPromotionDetailsScreen.instance.route.route()

                    session.navigator.navigate(route, null, false, "")

                } else if (productType?.equals("Ixvezo", true) == true) {
                    val ownerService = session.ownerService
                    val offer = offerItem
                    // Any one of the three attribute flags equal to "1" makes this true; null
                    // attributes give false.
                    val selectFlag = offerItem.attributes?.offerSelectedFlag?.equals("1", true) == true ||
                            offerItem.attributes?.offerEnabledFlag?.equals("1", true) == true ||
                            offerItem.attributes?.offerDefaultFlag?.equals("1", true) == true

                    ownerService.saveIxveZoSelection(offer, selectFlag, true)

                } else {
                    try {
                        val offer = offerItem
                        session.ownerService.saveSelectedOffer(offer)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            session.channelStore.publishOffer(null)
        }
    }
}
