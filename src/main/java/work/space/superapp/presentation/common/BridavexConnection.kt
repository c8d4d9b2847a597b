/*
 * Holds two string constants, one for self pickup and one for home delivery.
 */
package work.space.superapp.presentation.common

object BridavexConnection {
    const val SELF_PICKUP = "Self Pickup"
    const val HOME_DELIVERY = "Home Delivery"
}
