/*
 * Pairs a nullable list of possibly-null offers with a subscription-enabled flag.
 */
package app.raldetia

import ry.Item

data class OfferListIxveZo(val offers: List<Item?>?, val isEnableSubscription: Boolean)
