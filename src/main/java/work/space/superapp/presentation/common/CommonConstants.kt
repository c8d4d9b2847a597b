/*
 * Gathers app-wide compile-time values: boolean aliases, input length limits, a minimum amount, a
 * root graph route name, pin flags and a chatbot address.
 */
package work.space.superapp.presentation.common

object CommonConstants {
    const val TRUE = true
    const val FALSE = false

    // UI
    const val LOGO = "Logo"

    const val NickNameLength = 20
    const val NickNameLengthForFavorites = 40

    const val AddressLength = 100
    const val AmountLength = 6
    const val AmountLengthForPayBill = 8

    const val ScheduleNameLength = 30

    const val emailLength = 50

    const val minimumAmount = 50

    const val MainGraph = "root_graph"

    // is Pinned Flags
    const val IS_PINNED = "1"
    const val IS_NOT_PINNED = "0"

    const val PTCL_CHATBOT = "https://chatbot.example/customer-gadget/?source=mobile-app"

}
