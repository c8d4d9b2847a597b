/*
 * Holds the "offer_" prefix used to build package offer type strings.
 */
package work.space.superapp.presentation.common

object OfferTypeForPackages {
    const val OFFER_TYPE = "offer_"
}
