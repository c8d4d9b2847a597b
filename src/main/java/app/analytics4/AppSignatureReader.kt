package app.analytics4

/**
 * The app hash that the SMS Retriever expects at the end of an OTP message, so the code is read automatically.
 * It is derived from the package name and signing certificate (ServiceFactory.computeHashKey) where a context is
 * at hand; until then it is empty and the OTP has to be typed.
 */
object AppSignatureReader {
    const val TAG = "AppSignatureReader"

    var signatureHash: String = ""
}
