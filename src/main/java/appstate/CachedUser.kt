package appstate

/** Takes the OTP the SMS retriever read (SmsReceiver hands it to AppUtils.cachedUser, set by the screen waiting for a code). */
interface CachedUser {
    fun onCodeReceived(code: String)
}
