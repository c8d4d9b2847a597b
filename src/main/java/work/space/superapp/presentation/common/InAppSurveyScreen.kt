package work.space.superapp.presentation.common

object InAppSurveyScreen {
    const val RECHARGE = "recharge"
    const val REWARD_CLAIMED = "rewardClaimed"
    const val SUBSCRIBE_OFFER = "subscribeOffer"
    const val SUBSCRIBE_LBS = "subscribeLbs"
    /**
     * The values for SUBSCRIBE_UNICA and SUBSCRIBE_IXVEZO end in "Offer", unlike their constant
     * names.
     */
    const val SUBSCRIBE_UNICA = "subscribeUnicaOffer"
    const val SUBSCRIBE_VAS = "subscribeVas"
    const val SUBSCRIBE_MYOB = "subscribeMyob"
    const val PAY_BILL = "payBill"
    const val SUBSCRIBE_IXVEZO = "subscribeIxveZoOffer"
}
