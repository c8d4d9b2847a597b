package work.space.superapp.presentation.common

/**
 * Three camelCase string keys; the text of a value need not follow its constant name.
 */
object SubscribeBalanceOffer {
    const val IS_FROM_DASHBOARD_U_FAMILY = "isFromDashboardIxveZo"
    const val IS_CALL_NORMAL_OFFERS = "isCallNormalOffer"
    const val SHOW_CREDIT_CARD = "showCreditCard"

}
