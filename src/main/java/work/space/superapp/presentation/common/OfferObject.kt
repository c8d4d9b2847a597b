/*
 * Holds the key that flags a newly launched offer.
 */
package work.space.superapp.presentation.common

object OfferObject {
    const val IS_LAUNCH_NEW = "is_launch_new"
}
